/*
 * Resumption frame for PasswordRepository.checkPasswordOtp, with public input and session slots.
 * invokeSuspend stores the result, sets the sign bit of label, and calls checkPasswordOtp(null,
 * this) again.
 */
package app.rates2;

import app.auth.session.AuthSession;

public final class CardLinkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository owner;

    public CardLinkContinuation(PasswordRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public String input;
    public AuthSession session;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.checkPasswordOtp(null, this);
    }
}
