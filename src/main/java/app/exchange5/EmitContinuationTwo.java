/*
 * Continuation for an ExchangePageFlow.emit call, storing the resume result and label next to the
 * flow it belongs to.
 */
package app.exchange5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationTwo(ExchangePageFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The result is recorded and the label's sign bit is set, so the next emit call with this
        // object continues the suspended run.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
