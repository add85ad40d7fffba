/*
 * Suspended state for an ExchangePageFlow.emit call, holding the resumed result, a state label and
 * the owning flow.
 */
package app.exchange5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationFour extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationFour(ExchangePageFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set on the label before emit is called again with a null value and this
        // object, so the call is marked as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
