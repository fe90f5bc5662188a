/*
 * Drives a press tracker from pointer input by waiting for a down, then for an up or a cancel.
 * Tracker updates are launched on a separate scope, so they don't block input handling.
 */
package flow

import geometry.Point
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pointer.EventPass
import pointer.PointerScope

// Handles one gesture: a press, followed by a release or a cancellation.
internal class StateCollector(
    private val coroutineScope: CoroutineScope,
    private val onPress: suspend PressTracker.(Point) -> Unit,
    private val onTap: (Point) -> Unit,
    private val pressTracker: PressTracker
) {
    suspend fun collect(scope: PointerScope) {
        coroutineScope.launch { pressTracker.reset() }
        val down = scope.awaitDown()
        down.consume()
        // The press callback is skipped when it is the shared no-op handler, compared by identity.
        if (onPress !== EmptyPressHandler) {
            coroutineScope.launch { pressTracker.onPress(down.position) }
        }
        val up = scope.awaitUpOrCancel(EventPass.Main)
        if (up == null) {
            coroutineScope.launch { pressTracker.cancel() }
        } else {
            up.consume()
            coroutineScope.launch { pressTracker.release() }
            // onTap runs directly, and only on a release, never on a cancel.
            onTap(up.position)
        }
    }
}
