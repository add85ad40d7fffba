/*
 * Supplies a shared two-argument function object that builds a new SemaphoreSegment from a start
 * index and the previous segment, always passing 0 as the third constructor argument.
 */
package app.actions

import kotlin.jvm.internal.FunctionReferenceImpl

class SemaphoreSegmentFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override operator fun invoke(startIndex: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(startIndex, prev, 0)
    companion object {
        // The name and signature given here are reflective metadata only, because invoke builds
        // the segment directly.
        @JvmField
        val instance = SemaphoreSegmentFactory(2, SemaphoreKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
