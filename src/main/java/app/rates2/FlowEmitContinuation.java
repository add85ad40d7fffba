/*
 * Resume point for FlowLookup's suspending emit. It keeps the resumed value in result, flags label
 * and calls emit on the same lookup with itself, so that call continues from its saved state.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import app.staking.FlowLookup;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public final FlowLookup lookup;
    public Object result;

    public FlowEmitContinuation(FlowLookup flowLookup, Continuation continuation) {
        super(continuation);
        this.lookup = flowLookup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.lookup.emit(null, this);
    }
}
