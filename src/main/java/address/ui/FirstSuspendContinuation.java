package address.ui;

import address.edit.AddressEditViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State carrier for AddressEditViewModel.collectCountry, which is re-entered with this same object
 * so it can read field and label back.
 */
public final class FirstSuspendContinuation extends ContinuationImpl {
    public final AddressEditViewModel viewModel;
    public Object field;

    public int label;

    public FirstSuspendContinuation(AddressEditViewModel addressEditViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.field = obj;
        // Sign bit marks the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // The result of collectCountry is returned, which may be the
        // COROUTINE_SUSPENDED value.
        return AddressEditViewModel.collectCountry(this.viewModel, this);
    }
}
