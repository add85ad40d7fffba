/*
 * Suspended state for OperationRepository.createFiatWithdraw; when the coroutine resumes,
 * invokeSuspend records the value and re-enters createFiatWithdraw through this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateFiatWithdrawContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    public CreateFiatWithdrawContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Placeholders only: four nulls, 0.0 for the numeric argument and one more null; the real
        // inputs are not passed again on resumption.
        return this.owner.createFiatWithdraw(null, null, null, null, 0.0d, null, this);
    }
}
