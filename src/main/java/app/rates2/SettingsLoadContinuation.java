/*
 * Resumption frame for PasswordRepository.verifyForgotPasswordOtp. invokeSuspend stores the
 * result, sets label's sign bit, and re-enters verifyForgotPasswordOtp with null and this frame.
 */
package app.rates2;

public final class SettingsLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository owner;

    public SettingsLoadContinuation(PasswordRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyForgotPasswordOtp(null, this);
    }
}
