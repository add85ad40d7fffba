/*
 * Carries OperationAccessRepository.getOperationAccess across a suspension; invokeSuspend saves
 * the resumed value in result, flags label and calls getOperationAccess with null and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetOperationAccessContinuation extends ContinuationImpl {
    public int label;
    public final OperationAccessRepository owner;
    public Object result;

    public GetOperationAccessContinuation(OperationAccessRepository operationAccessRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = operationAccessRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The first argument is not stored here, so it is null whenever the method resumes through
        // this path.
        return this.owner.getOperationAccess(null, this);
    }
}
