/*
 * Ends a lock. It clears the timer preference and passes the reason to the binder's unlock
 * callback when one is set. It then removes the shared overlay view at once and clears the shared
 * reference.
 */
package app.lockscreen

import pony.tothemoon.feature.timer.LockScreenService

class HideOverlayCoroutine(private val service: LockScreenService, private val reason: LockType) {

    suspend fun run() {
        // Clears the running timer before the unlock callback runs.
        service.timerPreference.resetTimer()

        service.binder?.onUnlock?.invoke(reason)

        val overlay = LockScreenService.sharedHelper
        if (overlay != null) {
            service.windowManager.removeViewImmediate(overlay)
        }

        // Cleared even when no view existed, so later null checks see no overlay.
        LockScreenService.sharedHelper = null
    }
}
