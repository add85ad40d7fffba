/*
 * Resume step for AddressEditViewModel.collectState: invokeSuspend stores the result in field,
 * sets the sign bit of label, re-enters collectState with itself and returns
 * To.a_2.COROUTINE_SUSPENDED whatever collectState returned.
 */
package address.ui;

import address.edit.AddressEditViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondSuspendContinuation extends ContinuationImpl {
    public final AddressEditViewModel viewModel;
    public Object field;

    public int label;

    public SecondSuspendContinuation(AddressEditViewModel addressEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.field = obj;
        // Sign bit marks the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        AddressEditViewModel.collectState(this.viewModel, this);
        return To.a_2.COROUTINE_SUSPENDED;
    }
}
