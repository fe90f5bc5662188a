// Stand-in for the Compose runtime on this host: an invented name for StateFlow.collectAsState
// (`FlowStates.collectState`). The value is kept in real snapshot state, so a new value recomposes.
package screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.StateFlow
import runtime.Slots
import runtime.UiComposer

object FlowStates {
    @JvmStatic
    fun <T> collectState(flow: StateFlow<T>, composer: UiComposer): State<T> {
        composer.startReplaceGroup(-1439883919)
        var state = composer.rememberedValue()
        if (state === Slots.EMPTY) {
            state = mutableStateOf(flow.value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST") val holder = state as MutableState<T>
        composer.launchedEffect(flow) { flow.collect { holder.value = it } }
        composer.endGroup()
        return holder
    }
}
