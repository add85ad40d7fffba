/*
 * Holds a suspended ProfileRepository.getProfileInfo call; on resumption invokeSuspend records the
 * value and re-enters getProfileInfo with a null first argument and this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetProfileInfoContinuation extends ContinuationImpl {
    public int label;
    public final ProfileRepository owner;
    /**
     * Value given to invokeSuspend, set before getProfileInfo runs again.
     */
    public Object result;

    public GetProfileInfoContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProfileInfo(null, this);
    }
}
