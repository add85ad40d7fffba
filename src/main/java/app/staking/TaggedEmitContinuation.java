/*
 * Holds suspension state for FlowLookup.emit; invokeSuspend keeps the resumed value in result,
 * flags label, and calls emit again with null and itself.
 */
package app.staking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TaggedEmitContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowLookup flowLookup;

    public TaggedEmitContinuation(FlowLookup flowLookup, Continuation continuation) {
        super(continuation);
        this.flowLookup = flowLookup;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.flowLookup.emit(null, this);
    }
}
