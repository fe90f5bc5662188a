package app.sync

import kotlin.jvm.internal.Lambda

/**
 * Cancellation callback that ignores its cause. Kind 0 only passes waiter.b to semaphore.d; other
 * kinds first store it through d_2.h.
 */
class SemaphoreCancelHandler(
    val semaphore: d_2,
    val waiter: c_2,
    val kind: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(e: Throwable?): Unit {
        return when (kind) {
            0 -> {
                semaphore.d(waiter.b)
                Unit
            }
            else -> {
                // Store the waiter's value through the updater before passing it on.
                d_2.h.set(semaphore, waiter.b)
                semaphore.d(waiter.b)
                Unit
            }
        }
    }
}
