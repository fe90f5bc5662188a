/*
 * A two-argument callable whose invoke creates a new j_2 from a Long and a nullable previous j_2,
 * always with 0 as the third argument; callers use the shared instance.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Long, j_2?) -> j_2 {
    override fun invoke(p0: Long, p1: j_2?): j_2 = j_2(p0, p1, 0)

    companion object {
        @JvmField
        val instance = SemaphoreSegmentFactory(2, i::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
