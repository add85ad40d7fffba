/*
 * Holds a suspended OperationRepository.fetchWalletUuids call; on resumption invokeSuspend records
 * the value and calls fetchWalletUuids again with null and this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchWalletUuidsContinuation extends ContinuationImpl {
    /**
     * Step index; after invokeSuspend a label of 1 reads as 0x80000001.
     */
    public int label;
    public final OperationRepository owner;
    public Object result;

    public FetchWalletUuidsContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchWalletUuids(null, this);
    }
}
