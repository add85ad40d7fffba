/*
 * Resumption frame for ConsentRepositoryImpl.getRequiredAgreements; when resumed it stores the
 * incoming value in result, sets the sign bit of stateBits while keeping its other bits, and
 * re-enters getRequiredAgreements with itself.
 */
package app.rates2;

public final class DelegateEContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConsentRepositoryImpl service;
    public Object result;
    public int stateBits;

    public DelegateEContinuation(ConsentRepositoryImpl service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return service.getRequiredAgreements(this);
    }
}
