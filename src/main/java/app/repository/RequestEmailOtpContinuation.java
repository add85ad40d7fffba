package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestEmailOtpContinuation extends ContinuationImpl {
    public int label;
    public final ProfileRepository owner;
    public Object result;

    public RequestEmailOtpContinuation(ProfileRepository profileRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = profileRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        // The continuation is passed last here; the other four arguments are null whenever
        // requestEmailOtp is re-entered.
        return this.owner.requestEmailOtp(null, null, null, null, this);
    }
}
