/*
 * Builds the lock screen's composable content as three nested lambdas chosen by kind. Kind 2 wraps
 * kind 1 in ThemeContent, and kind 1 places kind 0 inside f0_2.a with a background read from the
 * composition. Kind 0 collects the allowed apps and premium status and passes them on with the
 * screen state and four cached callbacks. Each level can skip its body through composer.L().
 */
package app.lockscreen

import S.f0_2
import V.O0_2
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.feature.timer.LockScreenService
import app.ui.theme.ThemeSchemes.ThemeContent

class LockScreenContent(private val service: LockScreenService, private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as V.p_2
            // Skips only when the low two bits of p2 equal 2 and composer.x() is true; for
            // example, p2 6 gives 2 and may skip, while p2 7 gives 3 and runs the body.
            if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val configuration = service.appSettingPreference
                // emptyList is passed as the starting value along with whiteAppsFlow.
                val allApps: O0_2 = V.d_2.v(configuration.whiteAppsFlow, emptyList<AppInfo>(), null, composer, 48, 2)
                val premiumState: O0_2 = V.d_2.w(service.billing.premiumStatus, composer)
                // Throws if the service has no screen state at the time this composes.
                val screenState = service.screenState!!

                val apps = allApps.value as List<*>
                // Each Q and p(false) pair brackets one cached slot. The value is rebuilt and
                // stored with a0 only when its key changed or the slot holds the V.l_2.a marker;
                // otherwise the object from G is reused.
                composer.Q(-1762426479)
                val appsChanged = composer.f(apps)
                var appItems = composer.G()
                if (appsChanged || appItems === V.l_2.a) {
                    // Each app becomes a LockStateOther built from its name and package name, and
                    // this runs only when composer.f reports the list changed.
                    appItems = (allApps.value as List<AppInfo>).map { LockStateOther(it.name, it.packageName) }
                    composer.a0(appItems)
                }
                val items = appItems as List<*>
                composer.p(false)

                val premium = premiumState.value as Boolean

                composer.Q(-1762420252)
                // All four callbacks are keyed on the service through composer.h, so a different
                // service instance rebuilds every one of them.
                val addTimeChanged = composer.h(service)
                var addTime = composer.G()
                if (addTimeChanged || addTime === V.l_2.a) {
                    addTime = LockScreenClickAction(service, 0)
                    composer.a0(addTime)
                }
                val onAddTime = addTime as (Any?) -> Any?
                composer.p(false)

                composer.Q(-1762409682)
                val appClickChanged = composer.h(service)
                var appClick = composer.G()
                if (appClickChanged || appClick === V.l_2.a) {
                    appClick = LockScreenClickAction(service, 1)
                    composer.a0(appClick)
                }
                val onAppClick = appClick as (Any?) -> Any?
                composer.p(false)

                composer.Q(-1762397807)
                val closeChanged = composer.h(service)
                var close = composer.G()
                if (closeChanged || close === V.l_2.a) {
                    close = LockScreenAction(service, 1)
                    composer.a0(close)
                }
                val onClose = close as () -> Any?
                composer.p(false)

                composer.Q(-1762393925)
                val emergencyChanged = composer.h(service)
                var emergency = composer.G()
                if (emergencyChanged || emergency === V.l_2.a) {
                    emergency = LockScreenAction(service, 2)
                    composer.a0(emergency)
                }
                val onEmergency = emergency as () -> Any?
                composer.p(false)

                // Arguments go in this order: screen state, mapped items, premium flag, then the
                // add-time, app-click, close and emergency callbacks.
                com.facebook.appevents.g_2.c(
                    screenState,
                    items,
                    premium,
                    onAddTime,
                    onAppClick,
                    onClose,
                    onEmergency,
                    composer,
                    0
                )
            }

            Unit
        }

        1 -> {
            val composer = p1 as V.p_2
            if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                val fillElement: h0.o_2 = androidx.compose.foundation.layout.c_2.c
                // The background comes from the S.s_2 value read with composer.k(S.u_2.a), and
                // kind 0 is remembered as the content under a fixed key.
                f0_2.a(
                    0.0f,
                    12582918,
                    122,
                    (composer.k(S.u_2.a) as S.s_2).background,
                    0L,
                    composer,
                    composelambda.RestartableLambdas.remember(1871879318, LockScreenContent(service, 0), composer),
                    fillElement,
                    null,
                    null
                )
            }

            Unit
        }

        else -> {
            val composer = p1 as V.p_2
            if (((p2 as Number).toInt() and 3) == 2 && composer.x()) {
                composer.L()
            } else {
                // Renders kind 1 inside ThemeContent with false as the first argument, remembered
                // under its own key.
                ThemeContent(false, composelambda.RestartableLambdas.remember(538157115, LockScreenContent(service, 1), composer), composer, 48)
            }
            Unit
        }

    }
}
