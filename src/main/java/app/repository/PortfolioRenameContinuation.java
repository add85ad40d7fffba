/*
 * Resume state for OperationRepository.requestTransferOtp. Once the awaited value is stored,
 * invokeSuspend re-enters requestTransferOtp with a null argument and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.requestTransferOtp.
public final class PortfolioRenameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository reference is final, so every resumption re-enters the same instance.
     */
    public final OperationRepository portfolio;

    public PortfolioRenameContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.requestTransferOtp(null, this);
    }
}
