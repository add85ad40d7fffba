/*
 * Resume frame for OperationRepository.getStakings with two List slots. invokeSuspend stores the
 * awaited value and calls getStakings with three null arguments and itself.
 */
package app.repository;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getStakings.
public final class PortfolioHoldingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This class never sets either list, so both are left for getStakings to fill.
     */
    public List holdings;
    public List prices;
    public final OperationRepository portfolio;

    public PortfolioHoldingsContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getStakings(null, null, null, this);
    }
}
