/*
 * Resumption frame for AuthRepository2.requestForgotPassword. invokeSuspend stores the result,
 * sets the sign bit of label, and re-enters requestForgotPassword with this frame.
 */
package app.rates2;

public final class ProfileLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepository2 owner;

    public ProfileLoadContinuation(AuthRepository2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.requestForgotPassword(this);
    }
}
