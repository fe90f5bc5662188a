package app.di

import app.core.UnitResult
import app.coroutines.BaseSuspendLambda
import app.coroutines.Continuation2
import app.coroutines.CoroutineScopeHolder
import app.functions.BinaryLambda
import app.lock.ui.ComposeLockUtils
import app.navigation.EditorNavigationTarget
import app.runtime.ComposeState

/** Opens the premium purchase screen for a finished timer when the state is set. */
class FinishTimerEffect(
    val navController: EditorNavigationTarget,
    val premiumState: ComposeState<*>,
    completion: Continuation2?
) : BaseSuspendLambda(2, completion), BinaryLambda {
    /**
     * Each run gets a fresh instance bound to its own completion. The value argument is not used.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return FinishTimerEffect(navController, premiumState, completion)
    }

    /**
     * The result of invokeSuspend is ignored, and Unit is always returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val u = create(p1 as CoroutineScopeHolder, p2 as Continuation2) as FinishTimerEffect
        u.invokeSuspend(UnitResult.value)
        return UnitResult.value
    }

    override fun invokeSuspend(result: Any?): Any? {
        com.facebook.appevents.n_2.R(result)
        // Only a Boolean true navigates. A null or false state does nothing.
        if (premiumState.value == true) {
            // This fills the {from} placeholder of the purchase route with "finish_timer".
            ComposeLockUtils.navigateSafely(navController, "premium_purchase/finish_timer")
        }
        return UnitResult.value
    }
}
