/*
 * Resume state for OperationRepository.confirmExchange. invokeSuspend saves the incoming value and
 * calls confirmExchange with three null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.confirmExchange.
public final class PortfolioValueContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationRepository portfolio;

    public PortfolioValueContinuation(OperationRepository portfolio, Continuation continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Saved before re-entry so that confirmExchange can read the awaited outcome.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.confirmExchange(null, null, null, this);
    }
}
