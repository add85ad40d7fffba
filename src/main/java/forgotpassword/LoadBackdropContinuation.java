/*
 * Coroutine continuation for RecoveryViewModel.fetchForgotPasswordToken. On resumption it stores
 * the value in result, sets the sign bit of label, and re-enters that method with this object.
 */
package forgotpassword;

public final class LoadBackdropContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RecoveryViewModel viewModel;

    public LoadBackdropContinuation(RecoveryViewModel recoveryViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = recoveryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchForgotPasswordToken(this);
    }
}
