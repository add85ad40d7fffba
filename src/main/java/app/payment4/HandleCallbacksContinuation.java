/*
 * Re-enters TypedArrayWrapper.handleSubmissionCallbacks on resumption with null for its argument,
 * after storing the delivered result and flagging state.
 */
package app.payment4;

import callbacks.TypedArrayWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TypedArrayWrapper.handleSubmissionCallbacks
 */
public final class HandleCallbacksContinuation extends ContinuationImpl {
    public final TypedArrayWrapper callbacks;
    public Object result;
    public int state;
    /**
     * input is never assigned here and stays null unless set from outside.
     */
    public String input;

    public HandleCallbacksContinuation(TypedArrayWrapper callbacks, Continuation<Object> completion) {
        super(completion);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return callbacks.handleSubmissionCallbacks(null, this);
    }
}
