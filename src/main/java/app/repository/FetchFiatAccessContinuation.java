/*
 * Carries a suspended OperationRepository.fetchFiatAccess call; invokeSuspend saves the resumed
 * value, sets the sign bit of label and re-enters fetchFiatAccess with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFiatAccessContinuation extends ContinuationImpl {
    public int label;
    public final OperationRepository owner;
    public Object result;

    public FetchFiatAccessContinuation(OperationRepository operationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = operationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry; the original input is not kept in this class.
        return this.owner.fetchFiatAccess(null, this);
    }
}
