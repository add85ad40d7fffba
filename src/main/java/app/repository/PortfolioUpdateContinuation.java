/*
 * Resume state for OperationRepository.getTransferLimits: invokeSuspend records the awaited value,
 * flags label and re-enters getTransferLimits with four null arguments and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getTransferLimits.
public final class PortfolioUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OperationRepository portfolio;

    public PortfolioUpdateContinuation(OperationRepository portfolio, Continuation continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the saved resume point and adds the resumption flag.
        this.label |= Integer.MIN_VALUE;
        return portfolio.getTransferLimits(null, null, null, null, this);
    }
}
