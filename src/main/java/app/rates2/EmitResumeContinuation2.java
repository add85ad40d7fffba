/*
 * Resume object for an app.flow5 FlowCollector's emit; invokeSuspend records the result, then
 * re-enters emit with a null value and this continuation.
 */
package app.rates2;

import app.flow5.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public final FlowCollector flow;
    public int label;

    public EmitResumeContinuation2(FlowCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed in, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
