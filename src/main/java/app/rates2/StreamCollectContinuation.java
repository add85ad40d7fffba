/*
 * Resumption frame for the owner's emit method. invokeSuspend keeps the incoming result, sets the
 * sign bit of label, and calls owner.emit(null, this), returning whatever that call returns.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Gq.j_2 owner;

    public StreamCollectContinuation(Gq.j_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
