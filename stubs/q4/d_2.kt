// Stand-in for compose-foundation on this host: R8's names for the lazy grid composables (`q4.d_2`;
// `b` = LazyVerticalGrid) and Modifier.border (`h`, nothing is drawn here). The grid's content
// builds an `E.i` scope; its items are drawn in order as rows. `A` is a lifecycle effect: while in
// the composition, its callback gets each event of the host's lifecycle, as a LifecycleEventObserver
// added in a DisposableEffect (an observer added late gets the events up to the current state at once).
package q4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import runtime.LazyItems
import runtime.UiComposer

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

    @JvmStatic fun h(modifier: h0.o_2, width: Float, color: Long, shape: Any?): h0.o_2 = modifier

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        columns: Any?, modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: UiComposer, changed: Int,
    ) {
        val scope = E.i()
        (content as (E.i) -> Any?).invoke(scope)
        LazyItems.draw(composer, modifier, null, scope.b.list.map { (count, interval) ->
            LazyItems.Interval(count, interval.key as ((Int) -> Any?)?, interval.item)
        })
    }
}
