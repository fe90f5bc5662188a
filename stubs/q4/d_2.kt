// Stand-in for a lifecycle effect on this host (R8's `q4.d_2.A`): while in the composition,
// [onEvent] gets each event of the host's lifecycle, as a LifecycleEventObserver added in a
// DisposableEffect (an observer added late gets the events up to the current state at once).
package q4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object d_2 {
    @JvmStatic
    fun A(onEvent: (Lifecycle.Event) -> Any?, composer: V.p_2, changed: Int) {
        val owner = composer.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as LifecycleOwner
        composer.disposableEffect(owner) {
            val observer = LifecycleEventObserver { _, event -> onEvent(event) }
            owner.lifecycle.addObserver(observer)
            ({ owner.lifecycle.removeObserver(observer) })
        }
    }
}
