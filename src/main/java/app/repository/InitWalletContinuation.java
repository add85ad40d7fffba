/*
 * Holds a suspended OperationRepository.initWallet call; invokeSuspend stores the resumed value,
 * flags label and re-enters initWallet with four nulls and this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitWalletContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    public InitWalletContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // None of the four inputs has a field here; all are null on resumption.
        return this.owner.initWallet(null, null, null, null, this);
    }
}
