package app.di

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.navigation.PhaseB
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the premium purchase screen for a finished timer when the state is set. */
class FinishTimerEffect(
    val navController: NavHostController,
    val premiumState: State<*>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only a Boolean true navigates. A null or false state does nothing.
        if (premiumState.value == true) {
            // This fills the {from} placeholder of the purchase route with "finish_timer".
            PhaseB.navigateSafely(navController, "premium_purchase/finish_timer")
        }
    }
}
