/*
 * Carries OperationRepository.createIban across a suspension; invokeSuspend stores the resumed
 * value in result and calls createIban again with two nulls and this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateIbanContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    /**
     * Value passed to invokeSuspend on resumption; set before createIban is re-entered.
     */
    public Object result;

    public CreateIbanContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.createIban(null, null, this);
    }
}
