/*
 * Shows a full-screen reminder for an upcoming reserved lock passed in the launching intent, over
 * the lock screen with the screen kept on, and optionally vibrates until the activity pauses.
 * onCreate first runs injectDependencies, which performs the base onCreate and attaches the
 * retained component holder, then reads the lock and sets the Compose content. The screen shows
 * the lock's time range, a minute countdown that finishes the activity when it reaches zero, and a
 * validate button. When remote config allows it and the lock isn't yet postponed, it also shows a
 * link that postpones the lock through the view model after a rewarded ad. Billing's premium
 * status changes the logo and hides the banner ad, and onDestroy releases the holder and reverts
 * the window flags.
 */
package pony.tothemoon.core.alarm

import activity.BaseActivity
import ads.AdPlacement
import ads.BannerAd
import ads.RewardedAdDialog
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing2.BillingManager
import app.di.AppComponent
import app.injection.ComponentViewModel
import components.ViewModelComponentManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import components.AppButton
import components.LinkButton
import design.ButtonSize
import design.ButtonStyle
import design.ButtonVariant
import dagger.hilt.internal.GeneratedComponentManager
import factories.ComponentViewModelFactory
import header.AppHeader
import header.AppLogo
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import lockscreen.keepScreenOn
import lockscreen.showOverLockScreen
import pony.tothemoon.R
import pony.tothemoon.core.model.ReservedLock
import reminder.ReminderViewModel
import state.StateHolder
import text.BodyText
import text.HighlightText
import text.TitleText
import theme.TextAccent
import theme.TextPrimary

class ReminderActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Holder taken from the retained component view model in injectDependencies; its extras are
     * set there and cleared in releaseBillingHolder.
     */
    var billingHolder: StateHolder? = null

    @Volatile
    var componentManager: ViewModelComponentManager? = null

    val componentLock = Any()

    /**
     * Guards the context-available listener so billing is resolved only once, even if the listener
     * fires again.
     */
    var componentReady = false

    @Inject
    lateinit var billing: BillingManager

    init {
        // Member injection once the activity context is available
        addOnContextAvailableListener { _ ->
            if (!componentReady) {
                componentReady = true
                // Pulls BillingManager from the app component's provider; this must have run
                // before showReminderScreen reads billing.premiumStatus, or the lateinit access
                // throws.
                billing = (generatedComponent() as AppComponent).billingManagerProvider.get() as BillingManager
            }
        }
    }

    val _componentManager: ViewModelComponentManager
        get() {
            if (componentManager == null) {
                synchronized(componentLock) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a manager.
                    if (componentManager == null) {
                        componentManager = ViewModelComponentManager(this, 0)
                    }
                }
            }
            return componentManager!!
        }

    override fun generatedComponent(): Any = _componentManager.generatedComponent()

    /** Builds the reminder's view model from the app component. */
    override fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        // Each ReminderViewModel gets a fresh lock helper from the app component; viewModel() in
        // showReminderScreen uses this factory.
        initializer { ReminderViewModel((generatedComponent() as AppComponent).createLockHelper()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: it runs the base onCreate, which fires the context listener that sets
        // billing, before any window or content work.
        injectDependencies(savedInstanceState)
        showOverLockScreen(true, this)
        keepScreenOn(this, true)
        // Without a ReservedLock extra there is nothing to show, so the activity finishes and
        // returns before vibration or content are set up.
        val reservedLock = intent.getParcelableExtra<ReservedLock>("reservedLock") ?: run {
            finish()
            return
        }
        if (reservedLock.hasVibrate) {
            lifecycleScope.launch(Dispatchers.IO) {
                val vibrator: Vibrator = getSystemService(Vibrator::class.java)!!
                // Timings 0, 1000, 1000 with repeat index 0 give one second on and one second off,
                // looping until onPause cancels the vibrator.
                vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0))
            }
        }
        setContent {
            // Both callbacks only close the activity; the postpone itself is recorded by the view
            // model inside showReminderScreen.
            showReminderScreen(
                lock = reservedLock,
                onValidate = { finish() },
                onPostponeClick = { finish() }
            )
        }
    }

    override fun onDestroy() {
        // releaseBillingHolder also performs the base onDestroy, so it stands in for a direct
        // super call here.
        releaseBillingHolder()
        showOverLockScreen(false, this)
        keepScreenOn(this, false)
    }

    override fun onPause() {
        super.onPause()
        val vibrator: Vibrator = getSystemService(Vibrator::class.java)!!
        // Stops the repeating waveform started in onCreate whenever the reminder leaves the
        // foreground.
        vibrator.cancel()
    }

    @Composable
    fun showLockDetails(reservedLock: ReservedLock, onPostponeClick: () -> Unit) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Zero-padded range: a start of 7:05 and an end of 9:30 render as 07:05 - 09:30.
            TitleText("%02d:%02d - %02d:%02d".format(reservedLock.startHour, reservedLock.startMinute, reservedLock.endHour, reservedLock.endMinute), color = TextPrimary)
            showCountdown(reservedLock.nextTriggerTime, onPostponeClick)
            BodyText(stringResource(R.string.billing_settings_subtitle))
        }
    }

    @Composable
    fun showCountdown(startTime: LocalDateTime, onPostponeClick: () -> Unit) {
        // Time left before the lock starts, capped at nine minutes
        val delay = remember {
            // Example: a lock starting 5 min 30 s from now gives 330000 ms, while one 20 minutes
            // away is capped to 540000 ms.
            mutableLongStateOf(
                min(
                    startTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - System.currentTimeMillis(),
                    9 * 60000L
                )
            )
        }
        // Keyed on the remaining time, so each update restarts the effect and it ticks once a
        // second. Re-reading the clock lets the value drop faster if system time jumps forward,
        // and the -1000 term makes sure the key always changes.
        LaunchedEffect(delay.longValue) {
            if (delay.longValue <= 0) {
                // Reaching zero or below, including a start time already past, closes the reminder
                // through the postpone callback.
                onPostponeClick()
                return@LaunchedEffect
            }
            delay(1000)
            delay.longValue = min(
                startTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds() - System.currentTimeMillis(),
                delay.longValue - 1000
            )
        }
        // Integer minutes plus one rounds up: 330000 ms shows 6, 59000 ms shows 1, and the 540000
        // cap shows 10.
        HighlightText(stringResource(R.string.reserved_lock_delay, delay.longValue / 1000 / 60 + 1), color = TextAccent)
    }

    @Composable
    fun showReminderScreen(
        lock: ReservedLock,
        viewModel: ReminderViewModel = viewModel(),
        onValidate: () -> Unit,
        onPostponeClick: () -> Unit
    ) {
        LaunchedEffect(Unit) { }
        var showAdDialog by remember { mutableStateOf(false) }
        if (showAdDialog) {
            // The reward callback records the postpone on the view model and then closes the
            // screen; the dismiss callback only hides the dialog.
            RewardedAdDialog(
                stringResource(R.string.ad_rewarded_ui_title),
                { _ ->
                    viewModel.postpone(lock)
                    onPostponeClick()
                },
                { showAdDialog = false }
            )
        }
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Collected from the injected BillingManager; it drives both the logo and whether the
            // banner ad is shown.
            val isPremium = billing.premiumStatus.collectAsState()
            AppHeader(Modifier.padding(top = 28.dp, bottom = 80.dp)) {
                AppLogo(isPremium = isPremium.value)
            }
            showLockDetails(lock, onPostponeClick)
            Spacer(Modifier.weight(1f))
            AppButton(
                stringResource(R.string.reserved_lock_validate),
                ButtonSize.LARGE,
                ButtonVariant.PRIMARY,
                ButtonStyle.FILL,
                onValidate,
                Modifier.padding(horizontal = 20.dp)
            )
            Spacer(Modifier.height(16.dp))
            val isPostponed = viewModel.isPostponed.collectAsState()
            // The remote config key is lowercased with Locale.ROOT, and any exception from remote
            // config hides the postpone link.
            val postponeEnabled = try {
                Firebase.remoteConfig.getBoolean("SHOW_POSTPONE_CTA".lowercase(Locale.ROOT))
            } catch (_: Exception) {
                false
            }
            // The link stays hidden while the view model reports the lock as postponed, so the
            // rewarded postpone isn't offered again.
            if (postponeEnabled && !isPostponed.value) {
                LinkButton(stringResource(R.string.reserved_lock_skip), { showAdDialog = true })
                Spacer(Modifier.height(30.dp))
            }
            if (!isPremium.value) {
                BannerAd(AdPlacement.REMINDER)
            }
        }
    }

    fun injectDependencies(savedInstanceState: Bundle?) {
        // The base onCreate runs here, which is why onCreate calls this method instead of
        // super.onCreate.
        super.onCreate(savedInstanceState)
        // The holder is attached only when the application exposes a generated component;
        // otherwise billingHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            // Looks up the retained component view model the way ViewModelProvider.get does
            val retainedManager = _componentManager.target as ViewModelComponentManager
            val owner = retainedManager.activity
            val context = retainedManager.target as BaseActivity
            val factory = ComponentViewModelFactory(1, context)
            val provider = ViewModelProvider(owner.viewModelStore(), factory, owner.creationExtras())
            val modelClass = ComponentViewModel::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The supplier of the retained ComponentViewModel becomes billingHolder and lives in
            // the owner's view model store across configuration changes.
            val holder = (provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass.java) as ComponentViewModel).componentSupplier
            billingHolder = holder
            // Extras are filled only when empty, so a holder reused after recreation keeps the
            // ones it already has.
            if (holder.extras == null) {
                holder.extras = creationExtras()
            }
        }
    }

    fun releaseBillingHolder() {
        super.onDestroy()
        // Clears extras after the base onDestroy; the safe call skips a null holder when no
        // generated component was attached.
        billingHolder?.extras = null
    }
}
