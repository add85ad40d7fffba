/*
 * Resumes a suspended ConsumerRepository.getWallet call by storing the delivered value and calling
 * getWallet again with itself as continuation.
 */
package app.auth.state;

import app.rememberme.ConsumerRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConsumerRepository useCase;

    public PairCallContinuation(ConsumerRepository consumerRepository, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = consumerRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.getWallet(null, null, this);
        // The COROUTINE_SUSPENDED marker goes back unchanged, and any finished value is wrapped in
        // a kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
