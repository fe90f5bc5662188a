// Stand-in for the Compose runtime on this host: R8-merged runtime helpers. `U` = Updater.set,
// `Y` = updateChangedFlags, `N` = mutableStateOf(value, policy), `L` / `M` = mutableIntStateOf / mutableLongStateOf, `e` = LaunchedEffect(key),
// `A` = createCompositionCoroutineScope,
// `w` = StateFlow.collectAsState, `v` = Flow.collectAsState(initial), `Q` = rememberUpdatedState.
// `X_2` (MutableState) and `O0_2` (State) wrap real snapshot state, so reads are observed.
package V

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import runtime.Slots

interface X_2<T> : MutableState<T>

interface O0_2 : State<Any?>

/** R8's getters of int and long state (`h` = intValue / longValue). */
fun MutableIntState.h(): Int = intValue
fun MutableLongState.h(): Long = longValue

private class StateBox<T>(state: MutableState<T>) : X_2<T>, MutableState<T> by state

private class StateView(state: State<Any?>) : O0_2, State<Any?> by state

object d_2 {
    /** createCompositionCoroutineScope: a scope on the main thread, held by an x_2. */
    @JvmStatic fun A(composer: p_2): CoroutineScope = CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main)

    @JvmStatic fun U(composer: p_2, value: Any?, setter: Any?) = composer.apply(value, setter)
    @JvmStatic fun Y(flags: Int): Int = flags
    @JvmStatic fun L(value: Int): MutableIntState = mutableIntStateOf(value)
    @JvmStatic fun M(value: Long): MutableLongState = mutableLongStateOf(value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun N(value: Any?, policy: Any?): X_2<Any?> =
        StateBox(mutableStateOf(value, policy as? SnapshotMutationPolicy<Any?> ?: structuralEqualityPolicy()))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(composer: p_2, key: Any?, block: Any) = composer.launchedEffect(key, block as suspend CoroutineScope.() -> Unit)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(flow: StateFlow<*>, composer: p_2): O0_2 = StateView(screens.FlowStates.collectState(flow as StateFlow<Any?>, composer))

    @JvmStatic
    fun v(flow: Flow<*>, initial: Any?, context: Any?, composer: p_2, changed: Int, defaults: Int): O0_2 {
        composer.startReplaceGroup(-1439883920)
        var state = composer.rememberedValue()
        if (state === Slots.EMPTY) {
            state = mutableStateOf(initial)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST") val holder = state as MutableState<Any?>
        composer.launchedEffect(flow) { flow.collect { holder.value = it } }
        composer.endGroup()
        return StateView(holder)
    }

    @JvmStatic
    fun Q(value: Any?, composer: p_2): O0_2 {
        composer.startReplaceGroup(-1058319986)
        var state = composer.rememberedValue()
        if (state === Slots.EMPTY) {
            state = StateBox(mutableStateOf(value))
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST") (state as X_2<Any?>).value = value
        composer.endGroup()
        return StateView(state)
    }
}
