/*
 * Puts several two-argument callbacks behind one class, chosen by kind. Kind 0 checks a source and
 * a flag and returns Unit. Kind 1 maps an AppInfo to its package name. Kind 2 folds coroutine
 * context elements into a comma-joined string. Any other kind merges an element into a context and
 * places an existing continuation interceptor outermost.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lockscreen

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import pony.tothemoon.core.model.AppInfo

class FoldLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // The casts throw on wrong argument types, but nothing else is done with the
            // arguments.
            p1 as LockAppSource
            p2 as Boolean

            Unit
        }

        1 -> {
            p1 as Int
            (p2 as AppInfo).packageName
        }

        2 -> (p1 as String).let { str ->
            val element = p2 as CoroutineContext.Element
            // Folding elements A then B from an empty string gives "A" and then "A, B".
            if (str.isEmpty()) element.toString() else "$str, $element"
        }

        else -> (p1 as CoroutineContext).let { coroutineContext ->
            val element = p2 as CoroutineContext.Element
            // Removing the element's key first means the new element replaces any element with the
            // same key instead of sitting beside it.
            val minusKey = coroutineContext.minusKey(element.key)
            if (minusKey === EmptyCoroutineContext) element
            else {
                val continuationInterceptor = ContinuationInterceptor
                // When an interceptor is present, it is taken out and wrapped around the result,
                // after the new element.
                val continuationInterceptor2 = minusKey[continuationInterceptor]
                if (continuationInterceptor2 == null) {
                    CombinedContext(minusKey, element)
                } else {
                    val minusKey2 = minusKey.minusKey(continuationInterceptor)

                    // If only the interceptor was left, the result is just the element combined
                    // with the interceptor.
                    if (minusKey2 === EmptyCoroutineContext) CombinedContext(
                        element,
                        continuationInterceptor2
                    )
                    else CombinedContext(
                        CombinedContext(
                            minusKey2,
                            element
                        ),
                        continuationInterceptor2
                    )
                }
            }
        }
    }
}
