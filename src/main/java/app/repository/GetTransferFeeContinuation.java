/*
 * Carries OperationRepository.getTransferFee across a suspension; invokeSuspend saves the resumed
 * value in result and calls getTransferFee again with three nulls and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTransferFeeContinuation extends ContinuationImpl {
    /**
     * Step index; OR-ing MIN_VALUE turns 1 into 0x80000001.
     */
    public int label;
    public final OperationRepository owner;
    public Object result;

    public GetTransferFeeContinuation(OperationRepository operationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTransferFee(null, null, null, this);
    }
}
