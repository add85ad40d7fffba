package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state for ConsentRemoteDataSourceImpl.getSignedTermsOfUse; label records which step to continue
 * from when invokeSuspend re-enters the method.
 */
public final class GetSignedTermsOfUseContinuation extends ContinuationImpl {
    public int label;
    public final ConsentRemoteDataSourceImpl owner;
    public Object result;

    public GetSignedTermsOfUseContinuation(ConsentRemoteDataSourceImpl consentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSignedTermsOfUse(this);
    }
}
