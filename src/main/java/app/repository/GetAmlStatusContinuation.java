package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetAmlStatusContinuation extends ContinuationImpl {
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public GetAmlStatusContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The section's approval gives its AML status; the four arguments are null when the
        // method re-enters.
        return this.owner.approveProfileSection(null, null, null, null, this);
    }
}
