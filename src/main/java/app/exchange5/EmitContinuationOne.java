/*
 * Suspended state for an ExchangePageFlow.emit call, holding the result, a label and the flow that
 * it resumes.
 */
package app.exchange5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationOne extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationOne(ExchangePageFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On resume, the result is stored and the label's sign bit is set before emit runs again
        // with null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
