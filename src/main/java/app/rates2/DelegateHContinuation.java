/*
 * Resumption frame for ConsentRepositoryImpl.isTermsOfUseAccepted with a label field beside result
 * and stateBits; on resume it records the value, ORs the sign bit into stateBits and calls
 * isTermsOfUseAccepted again with itself.
 */
package app.rates2;

public final class DelegateHContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ConsentRepositoryImpl service;
    public Object result;
    public int stateBits;
    public int label;

    public DelegateHContinuation(ConsentRepositoryImpl service, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return service.isTermsOfUseAccepted(this);
    }
}
