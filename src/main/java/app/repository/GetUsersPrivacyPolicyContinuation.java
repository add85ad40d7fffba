/*
 * Holds a suspended ConsentRemoteDataSourceImpl.getUsersPrivacyPolicy call, which takes only its
 * continuation; invokeSuspend records the resumed value and passes this object back in.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUsersPrivacyPolicyContinuation extends ContinuationImpl {
    /**
     * Step index; 1 becomes 0x80000001 when invokeSuspend sets the sign bit.
     */
    public int label;
    public final ConsentRemoteDataSourceImpl owner;
    public Object result;

    public GetUsersPrivacyPolicyContinuation(ConsentRemoteDataSourceImpl consentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUsersPrivacyPolicy(this);
    }
}
