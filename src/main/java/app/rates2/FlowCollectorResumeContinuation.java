/*
 * Resume object for FlowLookup.emit: the incoming result is stored, then emit is re-entered with a
 * null value and this object as the continuation.
 */
package app.rates2;

import app.staking.FlowLookup;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorResumeContinuation extends ContinuationImpl {
    public Object result;
    public final FlowLookup collector;
    public int label;

    public FlowCollectorResumeContinuation(FlowLookup collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit changes, so a label of 2 reads -2147483646 afterward.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
