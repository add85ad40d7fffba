/*
 * Resumption frame for PasswordRepository.checkPassword, with public input and session slots.
 * invokeSuspend records the result, sets label's sign bit, and re-enters checkPassword with null
 * and this frame.
 */
package app.rates2;

import app.auth.session.AuthSession;

public final class CardUnlinkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository owner;

    public CardUnlinkContinuation(PasswordRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    public String input;
    public AuthSession session;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return owner.checkPassword(null, this);
    }
}
