/*
 * Resume frame for ConsentRemoteDataSourceImpl.getConsents. invokeSuspend saves the resumed value,
 * marks re-entry with the label's sign bit, and passes this frame back to getConsents.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceLContinuation extends ContinuationImpl {

    public final ConsentRemoteDataSourceImpl service;
    public int label;
    public Object result;

    public ServiceLContinuation(ConsentRemoteDataSourceImpl service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.getConsents(null, this);
    }
}
