package app.flow5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for AccountMediator.fetchTermsOfUseUrl; keeps the resume result and label between
 * suspensions.
 */
public final class ProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountMediator this$0;

    public ProfileContinuation(AccountMediator accountMediator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = accountMediator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call so the suspend function reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTermsOfUseUrl(this);
    }
}
