/*
 * Continuation for the view model's checkOperationAccess suspend function. Resuming stores the
 * result, ORs Integer.MIN_VALUE into label, and re-enters checkOperationAccess with this object
 * and a null argument.
 */
package app.state5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionsContinuationB extends ContinuationImpl {
    public final WalletDetailsViewModel viewModel;
    public Object result;
    public int label;

    public TransactionsContinuationB(WalletDetailsViewModel walletDetailsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = walletDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletDetailsViewModel.checkOperationAccess(this.viewModel, null, this);
    }
}
