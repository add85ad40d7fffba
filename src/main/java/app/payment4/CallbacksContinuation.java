/*
 * Resumes the suspended call by storing the delivered result, flagging state, and re-entering
 * handle with null for its argument and this object as the continuation.
 */
package app.payment4;

import callbacks.TypedArrayWrapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for TypedArrayWrapper.handle
 */
public final class CallbacksContinuation extends ContinuationImpl {
    public final TypedArrayWrapper callbacks;
    public Object result;
    public int state;

    public CallbacksContinuation(TypedArrayWrapper callbacks, ContinuationImpl completion) {
        super(completion);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so 1 becomes 0x80000001 and the low bits survive.
        this.state |= Integer.MIN_VALUE;
        return callbacks.handle(null, this);
    }
}
