/*
 * Resumption frame for PasswordRepository.createPasswordSession. invokeSuspend stores the result,
 * sets the sign bit of label, and calls createPasswordSession with this frame again.
 */
package app.rates2;

public final class WalletLockContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository owner;

    public WalletLockContinuation(PasswordRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPasswordSession(this);
    }
}
