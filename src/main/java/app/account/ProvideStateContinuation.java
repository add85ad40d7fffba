/*
 * Continuation used by AcquisitionFlowInteractor.getBuyCryptoAwaitingFunds. When resumed, it
 * stores the incoming result and calls that method again with itself, so the method can read its
 * result and label.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvideStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AcquisitionFlowInteractor owner;

    public ProvideStateContinuation(AcquisitionFlowInteractor acquisitionFlowInteractor, ContinuationImpl continuation) {
        super(continuation);
        owner = acquisitionFlowInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return owner.getBuyCryptoAwaitingFunds(this);
    }
}
