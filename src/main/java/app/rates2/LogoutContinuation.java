/*
 * Resumption frame for PasswordRepository.createForgotPasswordOtp. invokeSuspend records the
 * result, sets label's sign bit, and calls createForgotPasswordOtp with this frame again.
 */
package app.rates2;

public final class LogoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository owner;

    public LogoutContinuation(PasswordRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createForgotPasswordOtp(this);
    }
}
