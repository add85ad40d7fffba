/*
 * Resume object for AuthRepository2.verifyOtp, with key and token string slots; invokeSuspend
 * stores the result and re-enters verifyOtp with a null argument and this continuation.
 */
package app.rates2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyResumeContinuation extends ContinuationImpl {
    public Object result;
    public final AuthRepository2 owner;
    public int label;
    public String key;
    public String token;

    public KeyResumeContinuation(AuthRepository2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.verifyOtp(null, this);
    }
}
