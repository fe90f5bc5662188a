package app.ui.helpers

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.main.DisposableEffectAction
import runtime.Slots
import runtime.UiComposer

/** Effects of the main screen. */
object Effects {
    /**
     * Hands each lifecycle event of the screen's owner (a resume after a purchase, say) to
     * [onEvent], for as long as the screen is shown.
     */
    @JvmStatic
    fun ObservePurchases(onEvent: (Any) -> Any, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(1001950187)
        val owner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
        val ownerState = updated(composer, owner)
        val callbackState = updated(composer, onEvent)
        composer.disposableEffect(owner) {
            val result = DisposableEffectAction(0, ownerState, callbackState).invoke(DisposableEffectScope()) as DisposableEffectResult
            return@disposableEffect { result.dispose() }
        }
        composer.endRestartGroup()
    }

    /** rememberUpdatedState: one state per call site, holding the latest [value]. */
    private fun updated(composer: UiComposer, value: Any): MutableState<Any> {
        var state = composer.rememberedValue()
        if (state === Slots.EMPTY) {
            state = mutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        return (state as MutableState<Any>).also { it.value = value }
    }
}
