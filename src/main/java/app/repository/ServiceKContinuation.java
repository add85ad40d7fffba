/*
 * Resume frame for PaymentRepository2.getCardPaymentLimit. invokeSuspend records the resumed
 * value, flags re-entry with the label's sign bit, and re-enters getCardPaymentLimit with this
 * frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceKContinuation extends ContinuationImpl {

    public final PaymentRepository2 service;
    public int label;
    public Object result;

    public ServiceKContinuation(PaymentRepository2 service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.getCardPaymentLimit(this);
    }
}
