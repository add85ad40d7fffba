/*
 * Resume state for OperationRepository.getStakingMeta. invokeSuspend stores the delivered value
 * and calls getStakingMeta with two null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getStakingMeta.
public final class PortfolioTotalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationRepository portfolio;

    public PortfolioTotalContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        // The caller's continuation is resumed after getStakingMeta finishes.
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getStakingMeta(null, null, this);
    }
}
