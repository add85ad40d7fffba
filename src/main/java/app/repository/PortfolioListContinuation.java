/*
 * Resume frame for OperationRepository.getStakingOffers that can carry one List between
 * resumptions. invokeSuspend re-enters getStakingOffers with two null arguments and itself.
 */
package app.repository;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getStakingOffers.
public final class PortfolioListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This class leaves the list unset, so any list here was put there by getStakingOffers.
     */
    public List holdings;
    public final OperationRepository portfolio;

    public PortfolioListContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getStakingOffers(null, null, this);
    }
}
