/*
 * Resumption frame for PasswordRepository.createForgotPasswordSession. invokeSuspend records the
 * result, sets label's sign bit, and re-enters createForgotPasswordSession with this frame.
 */
package app.rates2;

public final class WalletUnlockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository owner;

    public WalletUnlockContinuation(PasswordRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createForgotPasswordSession(this);
    }
}
