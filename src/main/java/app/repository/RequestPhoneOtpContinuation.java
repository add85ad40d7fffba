package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestPhoneOtpContinuation extends ContinuationImpl {
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public RequestPhoneOtpContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // Four nulls, then the continuation: requestPhoneOtp receives none of its original
        // inputs when resumed from this object.
        return this.owner.requestPhoneOtp(null, null, null, null, this);
    }
}
