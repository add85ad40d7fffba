/*
 * Resume object for StreamSource.emit; invokeSuspend records the result and calls emit again with
 * a null value and this continuation.
 */
package app.rates2;

import app.stream.StreamSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitResumeContinuation extends ContinuationImpl {
    public Object result;
    public final StreamSource flow;
    public int label;

    public FlowEmitResumeContinuation(StreamSource flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds the sign bit without clearing the others, so 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
