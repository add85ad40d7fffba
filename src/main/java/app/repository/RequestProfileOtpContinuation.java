/*
 * Suspended state for ProfileRepository.requestProfileOtp; invokeSuspend saves the resumed value
 * in result and calls requestProfileOtp again with three nulls and this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestProfileOtpContinuation extends ContinuationImpl {
    /**
     * Step index; a label of 1 reads as 0x80000001 once resumed.
     */
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public RequestProfileOtpContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestProfileOtp(null, null, null, this);
    }
}
