package app.di

import android.os.Bundle
import app.analytics.AnalyticsProvider
import app.core.KeyValue
import app.core.UnitResult
import app.coroutines.CoroutineLaunch
import app.format.TimeFormat
import app.functions.OneArgLambda
import app.locale.LocaleDelegate
import app.locale.PlatformLocale
import app.lock.ui.ComposeLockUtils
import app.navigation.EditorNavigationTarget
import com.google.firebase.analytics.FirebaseAnalytics
import pony.tothemoon.core.model.TimerInfo
import pony.tothemoon.focusguard.MainActivity

/** 0: starts a timer or opens its preview; other: applies newly selected apps to the current route. */
class NavActionCallback(val navController: EditorNavigationTarget, val activity: MainActivity, val caseIndex: Int) : OneArgLambda {
    override fun invoke(p1: Any?): Any? {
        val l = UnitResult.value
        val a = activity
        val n = navController
        when (caseIndex) {
            0 -> {
                val timerInfo = p1 as TimerInfo
                // When isEnabled is true, the timer is not started here. The preview setting
                // screen opens instead.
                val isPreview = timerInfo.isEnabled
                val params = arrayOf(
                    KeyValue("is_preview", isPreview),
                    KeyValue("time", TimeFormat.format(timerInfo.durationMillis)),
                    KeyValue("lock_type", timerInfo.lockType.name.lowercase((LocaleDelegate.current().locales[0] as PlatformLocale).locale))
                )
                val analytics: FirebaseAnalytics = AnalyticsProvider.get()
                val bundle = Bundle()
                for (param in params) {
                    // Every parameter is stored as its string form, so is_preview is logged as
                    // "true" or "false".
                    bundle.putString(param.key as String, param.value.toString())
                }
                // The event is logged before branching, so previews and real starts are both
                // recorded as START_TIMER.
                analytics.a.e(bundle, null, "START_TIMER", false)
                if (isPreview) {
                    ComposeLockUtils.navigateSafely(n, "preview_setting")
                } else {
                    val s = a.viewModel
                    // The start runs as a coroutine, so this callback returns before the timer has
                    // started.
                    CoroutineLaunch.launch(androidx.lifecycle.T_2.j(s), null, null, StartTimerTask(s, timerInfo, null), 3)
                }
            }
            else -> {
                val appInfos = p1 as List<*>
                // Only these two routes are handled. On any other route, or with no current entry,
                // the selection is dropped.
                when (n.currentEntry()?.destination?.route) {
                    "home/{destination}" -> {
                        val s1 = a.viewModel
                        CoroutineLaunch.launch(androidx.lifecycle.T_2.j(s1), null, null, UpdateSelectedAppsTask(s1, appInfos, null), 3)
                    }
                    "editor/{reserved_lock}/{lock_type}" -> {
                        (n.currentEntry()?.savedState?.value as androidx.lifecycle.P?)?.b(appInfos, "apps")
                    }
                }
            }
        }
        return l
    }
}
