package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of ConsentRemoteDataSourceImpl.getStakingTermsOfUse across a suspension; the method re-enters
 * through invokeSuspend with only this object as its argument.
 */
public final class GetStakingTermsOfUseContinuation extends ContinuationImpl {
    public int label;
    public final ConsentRemoteDataSourceImpl owner;
    public Object result;

    public GetStakingTermsOfUseContinuation(ConsentRemoteDataSourceImpl consentRepository, Continuation continuation) {
        super(continuation);
        this.owner = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStakingTermsOfUse(this);
    }
}
