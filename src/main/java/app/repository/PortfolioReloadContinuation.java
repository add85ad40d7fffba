/*
 * Resume state for OperationRepository.getLivenessToken: invokeSuspend saves the awaited value,
 * flags label and hands this frame back to getLivenessToken.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getLivenessToken.
public final class PortfolioReloadContinuation extends ContinuationImpl {
    /**
     * Holds the value or failure that invokeSuspend receives.
     */
    public Object result;
    public int label;
    public final OperationRepository portfolio;

    public PortfolioReloadContinuation(OperationRepository portfolio, Continuation continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getLivenessToken(null, this);
    }
}
