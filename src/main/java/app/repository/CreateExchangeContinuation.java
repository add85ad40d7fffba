/*
 * Holds a suspended OperationRepository.createExchange call; invokeSuspend saves the resumed value
 * in result, flags label, and calls createExchange again with this object last.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateExchangeContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    public CreateExchangeContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The four inputs are null here, so on re-entry the method has only this object's fields
        // to go on.
        return this.owner.createExchange(null, null, null, null, this);
    }
}
