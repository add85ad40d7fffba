/*
 * Suspended state for OperationRepository.getRecipientInfo; invokeSuspend records the resumed
 * value, flags label and re-enters getRecipientInfo with two nulls and this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetRecipientInfoContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    public GetRecipientInfoContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Neither original argument is stored in this class, so both arrive as null on resumption.
        return this.owner.getRecipientInfo(null, null, this);
    }
}
