/*
 * Holds what is needed to resume ConsentRepositoryImpl.syncConsents: invokeSuspend saves the
 * delivered value in result, sets the sign bit of stateBits, and calls syncConsents again with
 * this frame as the continuation.
 */
package app.rates2;

public final class DelegateDContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConsentRepositoryImpl service;
    public Object result;
    public int stateBits;

    public DelegateDContinuation(ConsentRepositoryImpl service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return service.syncConsents(this);
    }
}
