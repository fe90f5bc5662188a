package app.main

import android.app.Activity
import android.app.AppOpsManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.provider.Settings
import V.p_2
import ads.InterstitialAdLoader
import ads.QuadCallback
import androidx.lifecycle.viewModelScope
import app.model.serial.LockMode
import androidx.compose.runtime.mutableStateOf
import app.lock.ScheduledLockAction
import app.model.serial.LockCategory
import app.di.ScreenViewModels
import app.valtalor.LockAction
import app.valtalor.LockListContent
import app.valtalor.ScheduleViewModel
import app.valtalor.scheduleDeletion
import app.valtalor.toggleLock
import kotlinx.coroutines.launch
import pony.tothemoon.R
import pony.tothemoon.core.model.ReservedLock
import ui.UiModifier

/** The keyguard (lock screen) is showing. */
fun Activity.isKeyguardLocked2(): Boolean = getSystemService(KeyguardManager::class.java)!!.isKeyguardLocked

/** UI helpers the screens share. */
object UiHelpers {
    /** Shows an interstitial ad: loads it, then shows it; a failed load shows nothing. */
    @JvmStatic
    fun onSelectAllApps(loader: InterstitialAdLoader) = loader.loadAd({ loader.accept({}, {}, {}, {}) }, {})

    /**
     * Shows a full-screen ad with its callbacks; [mask] bit 0 leaves out the impression callback,
     * bit 1 [onReward] (an interstitial has none).
     */
    @JvmStatic
    fun invokeWithDefaults(mask: Int, onReward: (() -> Any?)?, onDismiss: () -> Any?, onFail: () -> Any?, ad: QuadCallback) =
        ad.accept({}, { if (mask and 2 == 0) onReward?.invoke() }, { onDismiss() }, { onFail() })

    @JvmStatic
    fun isKeyguardLocked2(activity: Activity): Boolean = activity.isKeyguardLocked2()

    /** The active network can reach the internet (a rewarded ad can load). */
    @JvmStatic
    fun hasNetworkCapability(context: Context): Boolean =
        context.getSystemService(ConnectivityManager::class.java)?.let { cm ->
            cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true

    /** The launcher icon of [packageName], or null when that app is not installed. */
    @JvmStatic
    fun loadAppIcon(context: Context, packageName: String): android.graphics.drawable.Drawable? =
        try { context.packageManager.getApplicationIcon(packageName) } catch (e: android.content.pm.PackageManager.NameNotFoundException) { null }

    /** A check box: "[x]" or "[ ]"; a tap hands the other state to [onCheckedChange], when one is given. */
    @JvmStatic
    fun CheckableItem(checked: Boolean, modifier: Any?, onCheckedChange: ((Any?) -> Any?)?, composer: p_2, changed: Int, defaults: Int) =
        composer.emitText(if (checked) "[x]" else "[ ]", onCheckedChange?.let { UiModifier { it(!checked) } })

    /** A rewarded ad can be requested (the network is up). */
    @JvmStatic
    fun canLoadAd(context: Context): Boolean = hasNetworkCapability(context)

    /** The app may draw over other apps (the lock screen's overlay). */
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** The app may read usage stats (which app is in front, for the app lock). */
    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean =
        context.getSystemService(AppOpsManager::class.java)!!.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName,
        ) == AppOpsManager.MODE_ALLOWED

    /** Opens the system screen where the user lets this app draw over other apps. */
    @JvmStatic
    fun openOverlaySettings(context: Context) =
        context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))

    /** The summary line of the chosen days (of a reserved lock), in the order given. */
    @JvmStatic
    fun DaysSummary(days: Set<*>, isEdit: Boolean, composer: p_2, changed: Int) {
        composer.S(-1040285627)
        composer.emitText(days.joinToString(", ") { it.toString().take(3) }, null)
        composer.r()?.d = app.ui.theme.ThemeContentLambda(days, isEdit, changed)
    }

    /** The days dialog's presets (PermissionScreenContent v1): weekdays and weekend, each switched on or off. */
    @JvmStatic
    fun PresetToggles(hasPrimary: Boolean, hasSecondary: Boolean, onPrimary: Function1<*, *>, onSecondary: Function1<*, *>, composer: p_2, changed: Int) {
        val context = composer.host.context
        @Suppress("UNCHECKED_CAST")
        for ((label, on, onChange) in listOf(Triple(R.string.days_weekdays, hasPrimary, onPrimary), Triple(R.string.days_weekend, hasSecondary, onSecondary))) {
            composer.emitText(context.getString(label) + ": " + context.getString(if (on) R.string.editor_on else R.string.editor_off),
                UiModifier { (onChange as (Any?) -> Any?)(!on) })
        }
    }

    /** The days dialog's days, each added to or removed from [selected] by a click. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SelectionList(selected: Set<*>, onAdd: Function1<*, *>, onRemove: Function1<*, *>, composer: p_2, changed: Int) {
        val context = composer.host.context
        for (day in java.time.DayOfWeek.values()) {
            val on = day in selected
            composer.emitText(day.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault()) + ": " +
                context.getString(if (on) R.string.editor_on else R.string.editor_off),
                UiModifier { ((if (on) onRemove else onAdd) as (Any?) -> Any?)(day) })
        }
    }

    /** A dialog's confirm and cancel. */
    @JvmStatic
    fun BottomActions(onConfirm: Function0<*>, onDismiss: Function0<*>, modifier: Any?, composer: p_2, changed: Int) {
        val context = composer.host.context
        composer.emitText(context.getString(R.string.dialog_confirm), UiModifier { onConfirm() })
        composer.emitText(context.getString(R.string.cancel), UiModifier { onDismiss() })
    }

    /**
     * The reserved-lock tab: the first commit's list (LockListContent: the add header, then the
     * enabled locks, then the disabled ones) in a LazyColumn. A card's switch sets or cancels the
     * lock's alarms, edit opens the editor ([onOpenEditor]), picked locks are deleted together;
     * adding goes through ScheduledLockAction (an APP lock needs premium: [onPremium]).
     */
    @JvmStatic
    fun LocksScreen(
        viewModel: ScheduleViewModel?, modifier: Any?, onOpenEditor: (ReservedLock, LockMode) -> Unit,
        onPremium: (String) -> Unit, composer: p_2, changed: Int,
    ) {
        composer.S(-1925003310)
        val vm = viewModel ?: ScreenViewModels.get(composer, ScheduleViewModel::class.java, 11)
        // The list shown is the view model's, refreshed from the repository while the tab is shown;
        // the alarms follow each new list: a disabled lock has none, the enabled one that starts
        // next has its own.
        composer.launchedEffect(vm) {
            vm.repository.observeLocks().collect { locks ->
                vm.lockList.value = locks
                locks.filter { !it.isEnabled }.forEach { vm.reservedLockManager.cancelAlarms(it) }
                locks.filter { it.isEnabled }.minByOrNull { it.nextTriggerMillis }?.let { vm.reservedLockManager.applyLock(it) }
            }
        }
        val context = composer.host.context
        val listState = composer.remember(-1925003311, null) { mutableStateOf(0) }
        val scrollState = composer.remember(-1925003312, null) { D.C_2() }
        val preventEdit = V.d_2.v(vm.appSettingPreference.preventEditTimeFlow, LockCategory.NONE, null, composer, 0, 0).value as LockCategory
        val free = mutableStateOf(!(V.d_2.w(vm.billing.premiumStatus, composer).value as Boolean))
        val onToggle = { lock: ReservedLock, enabled: Boolean ->
            // A lock switched off loses its alarms at once.
            if (!enabled) vm.reservedLockManager.cancelAlarms(lock)
            vm.viewModelScope.launch { toggleLock(lock, enabled, vm) }
            Unit
        }
        composer.U()
        if (composer.inserting) composer.l(null) else composer.d0()
        composer.emitText(context.getString(R.string.lock_reserved_title), null)
        if (vm.lockList.value.isEmpty()) composer.emitText(context.getString(R.string.reserved_lock_empty), null)
        // A card that prevent-edit keeps tells why (ListStateCallback set the list's state).
        if (listState.value != 0) {
            composer.emitText(context.getString(R.string.prevent_edit_message), UiModifier { listState.value = 0 })
        }
        w9.a_2.j(
            modifier, scrollState, null, false, null, null, null, true,
            LockListContent(
                true, vm.lockList.value, vm.locks(), preventEdit, true, { lock -> onOpenEditor(lock, LockMode.PHONE) },
                { lock, picked -> LockAction(0, vm)(lock, picked) }, ScheduledLockAction(LockMode.PHONE, onPremium, onOpenEditor, free, free),
                vm.viewModelScope, onToggle, scrollState, listState,
            ),
            composer, 0, 0,
        )
        composer.emitText(context.getString(R.string.reserved_lock_add_app),
            UiModifier { ScheduledLockAction(LockMode.APP, onPremium, onOpenEditor, free, free)() })
        if (vm.locks().isNotEmpty()) {
            composer.emitText(context.getString(R.string.reserved_lock_delete), UiModifier {
                vm.locks().forEach { vm.reservedLockManager.cancelAlarms(it) }
                vm.viewModelScope.launch { scheduleDeletion(vm) }
            })
        }
        composer.p(true)
        composer.r()
    }
}
