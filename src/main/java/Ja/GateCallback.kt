package Ja

import ads.ConsentGate
import androidx.compose.runtime.MutableState
import app.ui.EntryViewModel

/**
 * ConsentGate's result callback from AppNavGraph kind 0 (kind 1): the request ended without
 * proceeding, so the waiting state set before it is cleared.
 */
class GateCallback(
    val gate: ConsentGate,
    val viewModel: EntryViewModel,
    val state: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        state.value = false
    }
}
