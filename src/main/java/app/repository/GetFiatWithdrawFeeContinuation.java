/*
 * Suspended state for OperationRepository.getFiatWithdrawFee; invokeSuspend saves the resumed
 * value and calls getFiatWithdrawFee again with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFiatWithdrawFeeContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    public GetFiatWithdrawFeeContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Null and 0.0 are placeholders; no field here keeps the original first input or the
        // double argument.
        return this.owner.getFiatWithdrawFee(null, 0.0d, this);
    }
}
