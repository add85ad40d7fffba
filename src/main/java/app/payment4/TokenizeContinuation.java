/*
 * Resumes ComponentHandler.tokenize with this object as its only argument after storing the
 * delivered result, and returns that call's value unchanged.
 */
package app.payment4;

import app.payment.ui.ComponentHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ComponentHandler.tokenize
 */
public final class TokenizeContinuation extends ContinuationImpl {
    public final ComponentHandler source;
    public Object result;
    public int state;

    public TokenizeContinuation(ComponentHandler source, Continuation<Object> completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes, so a state of 0 reads 0x80000000 afterwards.
        this.state |= Integer.MIN_VALUE;
        return source.tokenize(this);
    }
}
