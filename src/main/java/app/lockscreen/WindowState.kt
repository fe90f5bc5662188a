package app.lockscreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import pony.tothemoon.feature.timer.LockScreenService

/**
 * One lock session's window check: the packages allowed in front of the overlay, and [paused]
 * while a white app is being opened (FlagToggleCoroutine).
 */
class WindowState(
    val service: LockScreenService,
    val lockTimeMillis: Long,
    val durationMillis: Int,
    val allowedPackages: Collection<String>,
) {
    @Volatile var paused = false
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun cancel() = scope.cancel()
}
