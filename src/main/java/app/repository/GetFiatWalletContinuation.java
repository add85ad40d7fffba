/*
 * Holds a suspended OperationRepository.getFiatWallet call; invokeSuspend stores the resumed value
 * in result and re-enters getFiatWallet with a null first argument and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFiatWalletContinuation extends ContinuationImpl {
    /**
     * Step index; the sign bit is set on each resumption.
     */
    public int label;
    public final OperationRepository owner;
    public Object result;

    public GetFiatWalletContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFiatWallet(null, this);
    }
}
