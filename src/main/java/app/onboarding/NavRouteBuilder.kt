package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.info.InfoScreen
import app.main.EntryCallback
import app.model.serial.LockMode
import app.pager.OnboardingPagerScreen
import app.setup.SetupScreen
import app.start.StartScreen
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.ReservedLock

// Content of the onboarding navigation destinations, chosen by route index.
class NavRouteBuilder(
    private val navigator: NavController,
    private val route: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Route 3 draws only when both "reserved_lock" and "lock_type" arguments are present and
        // valid; otherwise it draws nothing.
        when (route) {
            0 -> {
                // Keyed on navigator, so the same callback survives recomposition.
                val onNext = remember(navigator) { NavigateAction(navigator, 0) }
                StartScreen(onNext)
            }

            1 -> {
                val onNext = remember(navigator) { NavigateAction(navigator, 1) }
                OnboardingPagerScreen(onNext)
            }

            2 -> {
                val onNext = remember(navigator) { NavigateAction(navigator, 2) }
                SetupScreen(onNext)
            }

            3 -> {
                // Malformed JSON throws from decodeFromString instead of giving null.
                val lock =
                    entry.arguments?.getString("reserved_lock")?.let { jsonLock ->
                        Json.decodeFromString(ReservedLock.serializer(), jsonLock)
                    }
                if (lock != null) {
                    val lockType = entry.arguments?.getSerializable("lock_type") as? LockMode
                    if (lockType != null) {
                        // Starts as an empty list and recomposes whenever "apps" in this entry's
                        // saved state changes.
                        val goals =
                            entry.savedStateHandle
                                .getStateFlow("apps", emptyList<String>())
                                .collectAsState()
                                .value
                        val onEdit =
                            remember(navigator, entry) {
                                EntryCallback(navigator, entry, 0)
                            }
                        val onDone =
                            remember(navigator, entry) {
                                EntryCallback(navigator, entry, 1)
                            }
                        val onBack = remember(navigator) { navigator::navigateUp }

                        com.facebook.appevents.j_2.b(
                            goals,
                            lock,
                            lockType,
                            null,
                            onEdit,
                            onDone,
                            onBack,
                        )
                    }
                }
            }

            else -> {
                // Any route index other than 0 to 3 shows the info screen.
                val onBack = remember(navigator) { navigator::navigateUp }
                InfoScreen(null, onBack)
            }
        }
    }
}
