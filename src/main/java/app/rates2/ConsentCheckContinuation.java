/*
 * Resumption frame for PasswordRepository.createPasswordOtpSession, with a public session slot.
 * invokeSuspend stores the result, sets the sign bit of label, and calls createPasswordOtpSession
 * with this frame again.
 */
package app.rates2;

import app.auth.session.AuthSession;

public final class ConsentCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public AuthSession session;
    public final PasswordRepository owner;

    public ConsentCheckContinuation(PasswordRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.createPasswordOtpSession(this);
    }
}
