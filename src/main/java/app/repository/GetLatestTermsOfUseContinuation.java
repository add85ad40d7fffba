/*
 * Suspended state for ConsentRemoteDataSourceImpl.getLatestTermsOfUse, which takes only its
 * continuation; invokeSuspend stores the resumed value and passes this object back in.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetLatestTermsOfUseContinuation extends ContinuationImpl {
    /**
     * Step index; 1 reads as 0x80000001 after a resumption.
     */
    public int label;
    public final ConsentRemoteDataSourceImpl owner;
    public Object result;

    public GetLatestTermsOfUseContinuation(ConsentRemoteDataSourceImpl consentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLatestTermsOfUse(this);
    }
}
