/*
 * Suspended state for ConsentRemoteDataSourceImpl.getUserAgreements; invokeSuspend stores the
 * resumed value in result and re-enters getUserAgreements with a null input and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAgreements2Continuation extends ContinuationImpl {
    public int label;
    public final ConsentRemoteDataSourceImpl owner;
    /**
     * Whatever invokeSuspend received, stored before the owner method runs again.
     */
    public Object result;

    public GetAgreements2Continuation(ConsentRemoteDataSourceImpl consentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserAgreements(null, this);
    }
}
