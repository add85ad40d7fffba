/*
 * Resumes ComponentHandler.isAvailable with this object as its only argument after storing the
 * delivered result, and returns whatever that call returns.
 */
package app.payment4;

import app.payment.ui.ComponentHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ComponentHandler.isAvailable
 */
public final class IsAvailableContinuation extends ContinuationImpl {
    public final ComponentHandler source;
    public Object result;
    public int state;

    public IsAvailableContinuation(ComponentHandler source, Continuation<Object> completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so a state of 1 reads 0x80000001 afterwards.
        this.state |= Integer.MIN_VALUE;
        return source.isAvailable(this);
    }
}
