/*
 * Starts a lock. It cancels any previous window state and the shared timer, then builds the set of
 * packages left usable and a new WindowState. It schedules a ServiceTask on a new shared Timer and
 * only then stores the state on the service.
 */
package app.lockscreen

import kotlinx.coroutines.flow.first
import pony.tothemoon.feature.timer.LockScreenService
import java.util.Timer

class StartTimerCoroutine(
    private val service: LockScreenService,
    private val lockTimeMillis: Long,
    private val durationMillis: Int
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Runs only when a previous state exists; the shared timer is cancelled and purged before
        // the old state's own cancel().
        service.windowState?.run {
            LockScreenService.timer?.cancel()
            LockScreenService.timer?.purge()
            cancel()
        }

        // Packages that stay usable while the lock is active
        val allowedPackages = (
            arrayOf(
                service.packageName,
                *DialerApps.dialerPackageNames(service).toTypedArray(),
                *DialerApps.dialerPackageNamesExcludingMessages(service).toTypedArray(),
                *service.appSettingPreference.whiteAppsFlow.first()
                    .map { it.packageName }
                    .toTypedArray(),
                "com.google.android.permissioncontroller",
                "com.google.android.gms",
                "android",
                "com.samsung.android.app.telephonyui"
            )
        ).toSet()

        // The packages form a set, so names returned by both dialer queries and the allowed apps
        // count once.
        val lockState = WindowState(
            service,
            lockTimeMillis,
            durationMillis,
            allowedPackages
        )

        val displayRefresh = service::display

        // Cancelled again because a shared timer can exist even when there was no previous window
        // state.
        LockScreenService.timer?.cancel()

        val timer = Timer(false)
        // The non-daemon timer runs the task immediately and then every 100 ms at a fixed rate,
        // passing it a reference to service::display.
        timer.scheduleAtFixedRate(ServiceTask(lockState, displayRefresh), 0L, 100L)
        LockScreenService.timer = timer
        service.windowState = lockState
    }
}
