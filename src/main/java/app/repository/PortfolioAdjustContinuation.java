/*
 * Resume state for OperationRepository.createTransfer. invokeSuspend records the delivered value
 * and calls createTransfer again with four null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.createTransfer.
public final class PortfolioAdjustContinuation extends ContinuationImpl {
    public final OperationRepository portfolio;
    public Object result;
    public int label;

    public PortfolioAdjustContinuation(OperationRepository portfolio, Continuation continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With this bit set, createTransfer treats the call as a resumption of this frame.
        this.label |= Integer.MIN_VALUE;
        return portfolio.createTransfer(null, null, null, null, this);
    }
}
