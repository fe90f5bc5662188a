package app.alarm

import androidx.compose.runtime.MutableState

/**
 * A card's call from the reserved-lock list (LockListContent): the list's state takes [code], 11
 * from an enabled lock, 13 from a disabled one; the list shows the prevent-edit notice while it is
 * set.
 */
class ListStateCallback(private val listState: MutableState<Int>, private val code: Int) : () -> Unit {
    override fun invoke() {
        listState.value = code
    }
}
