/*
 * Holds one suspended ExchangePageFlow.emit call: the last result passed in, its label and the
 * owning flow.
 */
package app.exchange5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationThree extends ContinuationImpl {
    public Object result;
    public int label;
    public final ExchangePageFlow owner;

    public EmitContinuationThree(ExchangePageFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of the label is set first, and then emit is called again with a null value
        // and this continuation as its state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
