/*
 * Resume state for OperationRepository.getWalletUuids2. invokeSuspend stores the incoming value in
 * result and calls getWalletUuids2 with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getWalletUuids2.
public final class PortfolioRemovalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationRepository portfolio;

    public PortfolioRemovalContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as continuing the saved frame at its label.
        this.label |= Integer.MIN_VALUE;
        return portfolio.getWalletUuids2(null, this);
    }
}
