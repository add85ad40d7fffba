package app.fiat;

import Uo.c_2;

public final class SuspendInvokeContinuation extends c_2 {
    public Object result;
    public int label;
    public final FiatWalletViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so the same continuation object is
        // reused.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isPendingVerification(this);
    }

    public SuspendInvokeContinuation(final FiatWalletViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }
}
