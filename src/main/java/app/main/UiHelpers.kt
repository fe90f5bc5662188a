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
import app.model.serial.ReservedLockFactory
import app.di.ScreenViewModels
import app.valtalor.LockAction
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

    /**
     * The reserved-lock tab: each lock with its time and days, switched on or off in place or
     * opened in the editor ([onOpenEditor]); a new lock opens the editor too.
     */
    @JvmStatic
    fun LocksScreen(
        viewModel: ScheduleViewModel?, modifier: Any?, onOpenEditor: (ReservedLock, LockMode) -> Unit,
        onPremium: (String) -> Unit, composer: p_2, changed: Int,
    ) {
        composer.S(-1925003310)
        val vm = viewModel ?: ScreenViewModels.get(composer, ScheduleViewModel::class.java, 11)
        // The list shown is the view model's, refreshed from the repository while the tab is shown;
        // the enabled lock that starts next has its alarms set whenever the locks change.
        composer.launchedEffect(vm) {
            launch { vm.repository.reservedLockFlow().collect { next -> next?.let { vm.reservedLockManager.applyLock(it) } } }
            vm.repository.observeLocks().collect { vm.lockList.value = it }
        }
        val context = composer.host.context
        composer.U()
        if (composer.inserting) composer.l(null) else composer.d0()
        composer.emitText(context.getString(R.string.lock_reserved_title), null)
        if (vm.lockList.value.isEmpty()) composer.emitText(context.getString(R.string.reserved_lock_empty), null)
        for (lock in vm.lockList.value) {
            composer.emitText(context.getString(R.string.reserved_lock_time, lock.startHour, lock.startMinute, lock.endHour, lock.endMinute), null)
            DaysSummary(lock.daysOfWeek, false, composer, 0)
            composer.emitText(context.getString(if (lock.isEnabled) R.string.reserved_lock_on else R.string.reserved_lock_off),
                UiModifier {
                    // A lock switched off loses its alarms at once.
                    if (lock.isEnabled) vm.reservedLockManager.cancelAlarms(lock)
                    vm.viewModelScope.launch { toggleLock(lock, !lock.isEnabled, vm) }
                })
            composer.emitText(context.getString(R.string.reserved_lock_edit), UiModifier { onOpenEditor(lock, LockMode.PHONE) })
            // Picked locks can be deleted together.
            val picked = lock in vm.locks()
            composer.emitText(context.getString(if (picked) R.string.reserved_lock_picked else R.string.reserved_lock_pick),
                UiModifier { LockAction(0, vm)(lock, !picked) })
        }
        if (vm.locks().isNotEmpty()) {
            composer.emitText(context.getString(R.string.reserved_lock_delete), UiModifier {
                vm.locks().forEach { vm.reservedLockManager.cancelAlarms(it) }
                vm.viewModelScope.launch { scheduleDeletion(vm) }
            })
        }
        composer.emitText(context.getString(R.string.reserved_lock_add),
            UiModifier { onOpenEditor(ReservedLockFactory.createLock(), LockMode.PHONE) })
        composer.p(true)
        composer.r()
    }
}
