package app.lockscreen

import androidx.datastore.preferences.core.edit
import preference.TimerPreferenceEdit
import pony.tothemoon.feature.timer.LockScreenService
import app.ui.shared.SharedUtils

class HideOverlayCoroutine(private val service: LockScreenService, private val reason: LockType) {

    suspend fun run() {
        val timerPreference = service.timerPreference
        // Writes the timer preference with a null value before the unlock callback runs.
        timerPreference.dataStore(timerPreference.context).edit(TimerPreferenceEdit(timerPreference, null))

        service.binder?.onUnlock?.invoke(reason)

        val overlay = SharedUtils.sharedHelper
        if (overlay != null) {
            // removeViewImmediate detaches the view synchronously, before the shared reference is
            // cleared.
            service.windowManager.removeViewImmediate(overlay)
        }

        // Cleared even when no overlay was set.
        SharedUtils.sharedHelper = null
    }
}
