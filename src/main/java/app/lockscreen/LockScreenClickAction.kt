/*
 * Provides the overlay's one-argument callbacks, chosen by kind. Kind 0 launches a coroutine on
 * the service's lifecycle scope that adds the given milliseconds to the timer. Any other kind
 * handles a tap on an allowed app: it logs the tap, pauses the window state briefly, notifies the
 * binder and shrinks the overlay.
 */
package app.lockscreen

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch
import pony.tothemoon.feature.timer.LockScreenService

class LockScreenClickAction(private val service: LockScreenService, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val offsetMillis = p1 as Long
            service.lifecycleScope.launch { AddTimeCoroutine(service, offsetMillis).run() }
            Unit
        }

        else -> {
            val lockappsource = p1 as LockAppSource
            val name: String = lockappsource.name
            val firebaseanalytics: FirebaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            bundle.putString("app_name", name)
            // Logs the tapped app's name under the app_name key before any lock state changes.
            firebaseanalytics.logEvent("CLICK_WHITE_APP", bundle)

            // Pauses the window state for two seconds on that state's own scope, and does nothing
            // when there is no window state.
            service.windowState?.let { state ->
                state.scope.launch { FlagToggleCoroutine(state).run() }
            }

            // The flag is true only when the screen state reports remaining time above 0, and a
            // missing state counts as 0.
            service.binder?.onAppClick?.invoke(lockappsource, (service.screenState?.value?.remainingMillis ?: 0L) > 0L)

            // Shrink the overlay to nothing instead of removing it
            if (LockScreenService.sharedHelper?.isAttachedToWindow == true) {
                // Zero width, zero height and zero alpha keep the view attached to the window
                // manager while hiding it.
                service.windowManager.updateViewLayout(LockScreenService.sharedHelper, service.layoutParams.apply {
                    this.width = 0
                    this.height = 0
                    this.alpha = 0.0f
                })
            }
            Unit
        }
    }
}
