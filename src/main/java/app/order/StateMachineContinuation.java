/*
 * Suspended state for SellReviewViewModel.isGeofenceAllowed: the resumed value goes into result,
 * label gets its sign bit set, and the check re-enters with this continuation.
 */
package app.order;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public final SellReviewViewModel presenter;
    public int label;
    public Object result;

    public StateMachineContinuation(SellReviewViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SellReviewViewModel.isGeofenceAllowed(this.presenter, this);
    }
}
