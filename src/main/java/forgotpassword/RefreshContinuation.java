/*
 * Coroutine continuation for VerificationPresenter.requestLivenessToken. On resumption it stores
 * the value in result, sets the sign bit of label, and re-enters that method with this object.
 */
package forgotpassword;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final VerificationPresenter presenter;

    public RefreshContinuation(VerificationPresenter verificationPresenter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.presenter = verificationPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.requestLivenessToken(this);
    }
}
