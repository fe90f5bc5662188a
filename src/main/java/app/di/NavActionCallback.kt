/*
 * Handles two callbacks, selected by caseIndex. Case 0 logs a START_TIMER analytics event for a
 * chosen timer. It then either opens the preview settings route, or saves the timer in the view
 * model's scope and, for app locks, navigates to the lock route once saving returns. Any other
 * index handles a selected app list according to the current destination: it is saved as settings
 * on the home route, or written into the editor entry's saved state.
 */
package app.di

import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.navigation.PhaseB
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.launch
import java.util.Locale
import pony.tothemoon.core.model.AppInfo
import app.model.serial.LockMode
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

/** 0: starts a timer or opens its preview; other: applies newly selected apps to the current route. */
class NavActionCallback(val navController: NavHostController, val activity: MainActivity, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val l = Unit
        val a = activity
        val n = navController
        when (caseIndex) {
            0 -> {
                val timerInfo = p1 as TimerInfo
                val isPreview = timerInfo.isPreview
                // All parameters are logged as strings. Time is in milliseconds and formatted from
                // whole seconds, so 90500 ms becomes 90 s and is formatted as "01:30". The lock
                // type name is lowercased with the default locale.
                val params = arrayOf(
                    Pair("is_preview", isPreview),
                    Pair("time", DateUtils.formatElapsedTime(timerInfo.time / 1000)),
                    Pair("lock_type", timerInfo.lockType.name.lowercase(Locale.getDefault()))
                )
                val analytics: FirebaseAnalytics = Firebase.analytics
                val bundle = Bundle()
                for (param in params) {
                    bundle.putString(param.first, param.second.toString())
                }
                analytics.logEvent("START_TIMER", bundle)
                if (isPreview) {
                    PhaseB.navigateSafely(n, "preview_setting")
                } else {
                    val s = a.viewModel
                    // Navigation waits until SaveTimerJob.run returns inside the coroutine, so the
                    // lock route opens only after the save step; an exception there skips
                    // navigation.
                    s.viewModelScope.launch {
                        SaveTimerJob(s, timerInfo).run()
                        // An app lock runs on its own screen (the phone stays usable), with the started timer.
                        if (timerInfo.lockType == LockMode.APP) PhaseB.navigateSafely(n, "app_lock/$timerInfo")
                    }
                }
            }
            else -> {
                val appInfos = p1 as List<*>
                // Routes other than these two, and a missing current entry, leave the selection
                // unused.
                when (n.currentBackStackEntry?.destination?.route) {
                    "home/{destination}" -> {
                        val s1 = a.viewModel
                        @Suppress("UNCHECKED_CAST")
                        s1.viewModelScope.launch { SaveSettingsJob(s1, appInfos as List<AppInfo>).run() }
                    }
                    "editor/{reserved_lock}/{lock_type}" -> {
                        (n.currentBackStackEntry?.savedStateHandle as SavedStateHandle?)?.set("apps", appInfos)
                    }
                }
            }
        }
        return l
    }
}
