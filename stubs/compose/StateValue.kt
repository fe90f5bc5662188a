// An invented name for MutableState in the decompiled files (`compose.StateValue`): an alias over
// real snapshot state, so reads are observed; `StateValue.of(value)` makes one (mutableStateOf).
package compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

interface StateValue : V.X_2<Any?> {
    companion object {
        @JvmStatic fun of(value: Any?): StateValue = Box(mutableStateOf(value))
    }

    private class Box(state: MutableState<Any?>) : StateValue, MutableState<Any?> by state
}
