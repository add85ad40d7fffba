/*
 * Holds the state for ExchangeViewModel.checkGeofencing. Each resume stores the value, sets the
 * top bit of label, and calls checkGeofencing again with itself.
 */
package exchange2;

import coroutineimpl.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExchangeViewModel viewModel;

    public ViewModelContinuation(ExchangeViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ExchangeViewModel.checkGeofencing(this.viewModel, this);
    }
}
