/*
 * Resumes a suspended PaymentRepository.process call by storing the delivered value and calling
 * process again with itself as continuation.
 */
package app.auth.state;

import flow.collect.PaymentRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrappingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PaymentRepository service;

    public ResultWrappingContinuation(PaymentRepository paymentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.service = paymentRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = service.process(null, null, this);
        // The COROUTINE_SUSPENDED marker is returned unchanged, and any other value is wrapped in
        // a kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
