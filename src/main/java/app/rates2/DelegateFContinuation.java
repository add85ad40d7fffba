/*
 * Resumption frame for ConsentRepositoryImpl.hasAcceptedRequiredAgreements; on resume it keeps the
 * incoming value in result, ORs the sign bit into stateBits, and calls
 * hasAcceptedRequiredAgreements again passing this frame.
 */
package app.rates2;

public final class DelegateFContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConsentRepositoryImpl service;
    public Object result;
    public int stateBits;

    public DelegateFContinuation(ConsentRepositoryImpl service, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return service.hasAcceptedRequiredAgreements(this);
    }
}
