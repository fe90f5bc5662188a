/*
 * Provides one shared callable, reported by reflection as createSegment of i, that maps a Long and
 * an optional j_2 to a fresh j_2 built with third argument 0.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentFactoryCopy(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, j_2?) -> j_2 {
    override fun invoke(p0: Long, p1: j_2?): j_2 = j_2(p0, p1, 0)

    companion object {
        @JvmField
        val instance = SemaphoreSegmentFactoryCopy(2, i::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
