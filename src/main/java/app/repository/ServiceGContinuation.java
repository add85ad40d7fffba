/*
 * Resume frame for PaymentRepository2.createPaymentSession. invokeSuspend stores the resumed
 * value, sets the label's sign bit to flag re-entry, and passes this frame back to
 * createPaymentSession.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceGContinuation extends ContinuationImpl {

    public final PaymentRepository2 service;
    public int label;
    public Object result;

    public ServiceGContinuation(PaymentRepository2 service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.createPaymentSession(null, null, null, null, null, null, null, null, this);
    }
}
