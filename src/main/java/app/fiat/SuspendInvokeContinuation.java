/*
 * Saves resumed state for FiatWalletViewModel.isPendingVerification: invokeSuspend records the
 * incoming result, sets the sign bit of label and calls isPendingVerification again with this
 * continuation, returning whatever that call returns.
 */
package app.fiat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FiatWalletViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isPendingVerification(this);
    }

    public SuspendInvokeContinuation(final FiatWalletViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }
}
