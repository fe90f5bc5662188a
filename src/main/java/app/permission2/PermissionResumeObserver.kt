/*
 * Refreshes three permission flags on every ON_RESUME event and ignores all other lifecycle
 * events, so returning from a settings screen updates the shared Compose states. Once overlay,
 * usage-access and exact-alarm are all granted, it launches onGranted in the given scope.
 */
package app.permission2

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.main.UiHelpers

class PermissionResumeObserver(
    private val context: Context,
    private val scope: CoroutineScope,
    private val overlayGranted: MutableState<Boolean>,
    private val usageGranted: MutableState<Boolean>,
    private val alarmGranted: MutableState<Boolean>,
    private val onGranted: () -> Unit
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            overlayGranted.value = UiHelpers.canDrawOverlays(context)
            usageGranted.value = UiHelpers.hasUsageStatsPermission(context)
            // Below Android 12 (API S) there is no exact-alarm permission to check, so the flag is
            // simply true.
            alarmGranted.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = context.getSystemService(AlarmManager::class.java)
                // Without an AlarmManager the permission is treated as granted
                alarmManager?.canScheduleExactAlarms() ?: true
            } else true
            if (overlayGranted.value && usageGranted.value && alarmGranted.value) {
                // The call runs in a coroutine so the observer returns at once; onGranted fires
                // after a one-second delay, and every later resume with all three flags granted
                // launches it again.
                scope.launch { DelayedActionRunner(onGranted) }
            }
        }
    }
}
