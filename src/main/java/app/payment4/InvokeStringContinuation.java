/*
 * Resumes DelegatingHandler.invoke. The delivered result is stored, state gets its sign bit, and
 * invoke runs again with two nulls and this object.
 */
package app.payment4;

import app.cardcvv.DelegatingHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for DelegatingHandler.invoke
 */
public final class InvokeStringContinuation extends ContinuationImpl {
    public final DelegatingHandler action;
    public Object result;
    public int state;
    /**
     * input is never assigned here and starts null.
     */
    public String input;

    public InvokeStringContinuation(DelegatingHandler action, Continuation<Object> completion) {
        super(completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Lower bits are kept, so 3 becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        return action.invoke(null, null, this);
    }
}
