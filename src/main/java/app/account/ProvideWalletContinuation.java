/*
 * Continuation used by ResendOtpViewModel.resendPhoneOtp. When resumed, it stores the incoming
 * result and calls resendPhoneOtp again with a null argument and itself.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvideWalletContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResendOtpViewModel owner;

    public ProvideWalletContinuation(ResendOtpViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return owner.resendPhoneOtp(null, this);
    }
}
