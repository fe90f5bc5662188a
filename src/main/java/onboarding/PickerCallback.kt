/*
 * A two-argument callback with two modes. One shows a picked time and passes it on, and the other
 * fills a CoroutineContext array one slot at a time.
 */
package onboarding

import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.MutableState

// mode 0 formats the picked time, any other mode collects context elements into an array
class PickerCallback(
    private val mode: Int,
    private val target: Any?,
    private val display: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val hour = first as Int
                val minute = second as Int
                // Each part is zero-padded to two digits, so 7 and 5 become "07:05". display is
                // updated before target is called.
                val text = String.format("%02d:%02d", hour, minute)
                (display as MutableState<Any?>).value = text
                (target as (Any?, Any?) -> Any?)(hour, minute)
            }
            else -> {
                val element = second as CoroutineContext.Element
                // The post-increment writes the current index and then advances the counter, so
                // calls fill slots 0, 1, 2 in order. A call on a full array throws
                // ArrayIndexOutOfBoundsException.
                val index = (display as kotlin.jvm.internal.Ref.IntRef).element++
                (target as Array<CoroutineContext>)[index] = element
            }
        }
        return Unit
    }
}
