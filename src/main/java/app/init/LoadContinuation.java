/*
 * Stores the suspended state of SupportViewModel.checkTioAvailability and, on resume, re-enters
 * that function with itself as the continuation.
 */
package app.init;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final SupportViewModel viewModel;
    public int label;
    public Object result;

    public LoadContinuation(SupportViewModel supportViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = supportViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption for checkTioAvailability.
        this.label |= Integer.MIN_VALUE;
        return SupportViewModel.checkTioAvailability(this.viewModel, this);
    }
}
