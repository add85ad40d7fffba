/*
 * Resume state for OperationRepository.getCryptoWalletUuids2. invokeSuspend keeps the awaited
 * value and calls getCryptoWalletUuids2 again with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of OperationRepository.getCryptoWalletUuids2.
public final class PortfolioSyncContinuation extends ContinuationImpl {
    public Object result;
    /**
     * The low bits hold the resume point, and the sign bit is set on each resumption.
     */
    public int label;
    public final OperationRepository portfolio;

    public PortfolioSyncContinuation(OperationRepository portfolio, ContinuationImpl continuation) {
        super(continuation);
        this.portfolio = portfolio;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return portfolio.getCryptoWalletUuids2(null, this);
    }
}
