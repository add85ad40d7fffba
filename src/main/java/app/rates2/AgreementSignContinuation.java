/*
 * Resumption frame for PasswordRepository.submitPasswordOtp, with public slots for a session and
 * three strings. invokeSuspend saves the incoming result, sets the sign bit of label, and calls
 * submitPasswordOtp(null, this) again.
 */
package app.rates2;

import app.auth.session.AuthSession;

public final class AgreementSignContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public AuthSession session;
    public String firstText;
    public String secondText;
    public String thirdText;
    public final PasswordRepository owner;

    public AgreementSignContinuation(PasswordRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitPasswordOtp(null, this);
    }
}
