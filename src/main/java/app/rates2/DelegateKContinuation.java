/*
 * Resumption frame for ConsentRepositoryImpl.revokeConsent with a name field beside result and
 * stateBits; invokeSuspend records the value, sets the sign bit of stateBits, and re-enters
 * revokeConsent with three null arguments plus this frame.
 */
package app.rates2;

public final class DelegateKContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConsentRepositoryImpl service;
    public Object result;
    public String name;
    public int stateBits;

    public DelegateKContinuation(ConsentRepositoryImpl service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return service.revokeConsent(null, null, null, this);
    }
}
