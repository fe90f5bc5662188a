/*
 * Serves as a single callback for MainActivity, with kind picking the behaviour: kind 0 closes the
 * activity once no timer is running, and any other kind records a timer start in analytics and
 * then saves it through the view model.
 */
package app.di

import android.content.ServiceConnection
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import kotlinx.coroutines.launch
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

class MainActivityCallback(val activity: MainActivity, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // While a timer runs nothing happens; otherwise an unbind failure is only logged
                // to Crashlytics, with a fallback message when it has none, so finish() still
                // runs.
                if (!activity.viewModel.isTimerRunning()) {
                    runCatching { activity.unbindService(activity.serviceConnection.value as ServiceConnection) }.onFailure {
                        FirebaseCrashlytics.getInstance().log(it.message ?: "crash while unbind service")
                    }
                    activity.finish()
                }
                return Unit
            }
            else -> {
                val info = p1 as TimerInfo
                val event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME
                val params = arrayOf<Pair<String, Any>>(
                    "is_preview" to info.isPreview,
                    "time" to w9.a_2.S(info.time),
                    "lock_type" to info.lockType.name.lowercase(Locale.getDefault())
                )
                val analytics = Firebase.analytics
                val bundle = Bundle()
                // Every value goes in as a string, so a true isPreview is sent as "true".
                for (param in params) {
                    bundle.putString(param.first, param.second.toString())
                }
                analytics.logEvent("START_TIMER", bundle)
                val viewModel = activity.viewModel
                // The save starts only after the event is logged, and it is cancelled if the view
                // model's scope is cleared first.
                viewModel.viewModelScope.launch { SaveTimerJob(viewModel, info).run() }
                return Unit
            }
        }
    }
}
