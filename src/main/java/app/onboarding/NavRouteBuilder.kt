/*
 * Renders the onboarding destination picked by route when invoked with a NavBackStackEntry and a
 * p_2 composer: 0 the start screen, 1 the onboarding pager, 2 the permission gate, 3 the
 * reserved-lock screen built from the entry's arguments, and any other value the info screen. Each
 * next-step callback is a SettingEventLambda built with the same index as the route and passed
 * through compose.remember with navigator as a key. The scope and changed arguments are never
 * read, and every call returns Unit.
 */
package app.onboarding

import V.p_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.info.InfoScreen
import app.main.EntryCallback
import app.model.serial.LockMode
import app.pager.OnboardingPagerScreen
import app.util.PermissionSteps
import kotlinx.coroutines.CoroutineScope
import app.start.StartScreen
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.ReservedLock

// Content of the onboarding navigation destinations, chosen by route index.
class NavRouteBuilder(
    private val navigator: NavHostController,
    private val route: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, argument: Any?, composer: Any?, changed: Any?): Any? {
        // Both casts throw ClassCastException for other argument types, so callers must pass the
        // back stack entry and the composer.
        val entry = argument as NavBackStackEntry
        val compose = composer as p_2
        when (route) {
            0 -> {
                val onNext = compose.remember(-1418436431, navigator) { SettingEventLambda(navigator, 0) }
                StartScreen(onNext as () -> Any?, compose, 0)
            }

            1 -> {
                val onNext = compose.remember(-1418429487, navigator) { SettingEventLambda(navigator, 1) }
                OnboardingPagerScreen(onNext as () -> Any?, compose, 0)
            }

            2 -> {
                val onNext = compose.remember(-1418422575, navigator) { SettingEventLambda(navigator, 2) }
                compose.launchedEffect(Unit, AllowPermissionLogger(2, null) as suspend CoroutineScope.() -> Unit)
                PermissionSteps.PermissionGate(onNext as u9.a_2, h0.l_2.a, compose, 0)
            }

            3 -> {
                // A missing reserved_lock argument yields null and renders nothing, while
                // malformed JSON makes decodeFromString throw.
                val lock =
                    entry.arguments?.getString("reserved_lock")?.let { jsonLock ->
                        Json.decodeFromString(ReservedLock.serializer(), jsonLock)
                    }
                if (lock != null) {
                    // The route declares lock_type a string (EditorRoutes), so it is read as one.
                    val lockType = entry.arguments?.getString("lock_type")?.let { LockMode.valueOf(it) }
                    if (lockType != null) {
                        // Reads the "apps" entry of the saved state, falling back to an empty list
                        // until something stores a value under that key.
                        val goals =
                            screens.FlowStates.collectState(
                                entry.savedStateHandle.getStateFlow("apps", emptyList<String>()),
                                compose,
                            ).value
                        // onEdit and onDone are EntryCallback variants 0 and 1 over the same
                        // navigator and entry, and both are also keyed on entry.
                        val onEdit = compose.remember(-1418380079, navigator, entry) { EntryCallback(navigator, entry, 0) }
                        val onDone = compose.remember(-1418375311, navigator, entry) { EntryCallback(navigator, entry, 1) }
                        val onBack = compose.remember(-1418370159, navigator) { navigator::navigateUp }

                        com.facebook.appevents.j_2.b(
                            goals,
                            lock,
                            lockType,
                            null,
                            onEdit as (Any?) -> Any?,
                            onDone as (Any?) -> Any?,
                            onBack as () -> Any?,
                            compose,
                            0,
                        )
                    }
                }
            }

            else -> {
                val onBack = compose.remember(-1418355087, navigator) { navigator::navigateUp }
                // For example, from = "info" navigates to premium_purchase/info through
                // PhaseB.navigateSafely.
                val onPremium = compose.remember(-1418355088, navigator) { { from: String -> app.navigation.PhaseB.navigateSafely(navigator, "premium_purchase/$from") } }
                InfoScreen(null, onBack as () -> Any?, onPremium, compose, 0)
            }
        }
        return Unit
    }
}
