// An invented name for StateFlow.collectAsState in the editor's confirm bar: an alias of
// screens.FlowStates.collectState.
package common

object FlowStates {
    @JvmStatic fun <T> collectAsState(flow: kotlinx.coroutines.flow.StateFlow<T>, composer: runtime.UiComposer) =
        screens.FlowStates.collectState(flow, composer)
}
