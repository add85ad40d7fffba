/*
 * Resumption frame for ConsentRepositoryImpl.saveConsent; invokeSuspend stores the value, sets the
 * sign bit of stateBits, and re-enters saveConsent with null for both leading arguments, so this
 * frame is the only state passed back.
 */
package app.rates2;

public final class DelegateJContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConsentRepositoryImpl service;
    public Object result;
    public int stateBits;

    public DelegateJContinuation(ConsentRepositoryImpl service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return service.saveConsent(null, null, this);
    }
}
