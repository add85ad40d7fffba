/*
 * Resume frame for ConsentRemoteDataSourceImpl.getTermsOfUse. invokeSuspend stores the resumed
 * value, sets the sign bit of label so the call counts as a resume, and calls getTermsOfUse again
 * with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceNContinuation extends ContinuationImpl {

    public final ConsentRemoteDataSourceImpl service;
    public int label;
    public Object result;

    public ServiceNContinuation(ConsentRemoteDataSourceImpl service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.getTermsOfUse(null, this);
    }
}
