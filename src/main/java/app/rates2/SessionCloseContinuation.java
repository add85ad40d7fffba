/*
 * Resumption frame for RateListener.closeSession. invokeSuspend saves the result, sets the sign
 * bit of label, and calls the static closeSession with the owning listener and this frame,
 * returning its value.
 */
package app.rates2;

import app.listener.RateListener;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionCloseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RateListener owner;

    public SessionCloseContinuation(RateListener owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RateListener.closeSession(this.owner, this);
    }
}
