/*
 * Resume state for OperationRepository.getStakingRewards. After storing the value, invokeSuspend
 * re-enters getStakingRewards with a null argument and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getStakingRewards.
public final class PortfolioBalanceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationRepository portfolio;

    public PortfolioBalanceContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        // Links this frame to the caller's continuation, which is resumed when getStakingRewards
        // completes.
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getStakingRewards(null, this);
    }
}
