/*
 * Continuation for the view model's checkGeofencing suspend function. On resume it stores the
 * result, sets the sign bit of label, and calls checkGeofencing again with itself as the
 * continuation, passing null as the other argument.
 */
package app.state5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionsContinuationA extends ContinuationImpl {

    public TransactionEvent event;
    public final WalletDetailsViewModel viewModel;
    public Object result;
    public int label;

    public TransactionsContinuationA(WalletDetailsViewModel walletDetailsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = walletDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletDetailsViewModel.checkGeofencing(this.viewModel, null, this);
    }
}
