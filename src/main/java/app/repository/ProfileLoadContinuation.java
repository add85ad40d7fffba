/*
 * Resume state for ReferralRepository.fetchReferralProgram. invokeSuspend records the awaited
 * value and re-enters fetchReferralProgram with a null argument and itself.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ReferralRepository.fetchReferralProgram.
public final class ProfileLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReferralRepository profileLoader;

    public ProfileLoadContinuation(ReferralRepository profileLoader, ContinuationImpl continuation) {
        super(continuation);
        this.profileLoader = profileLoader;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The return value, whether a result or the suspension marker, goes straight back to the
        // coroutine runtime.
        return profileLoader.fetchReferralProgram(null, this);
    }
}
