/*
 * Resume frame for PaymentRepository.getPaymentMethods. invokeSuspend saves the resumed value,
 * marks re-entry with the label's sign bit, and re-enters getPaymentMethods with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceBContinuation extends ContinuationImpl {

    public final PaymentRepository service;
    public int label;
    public Object result;

    public ServiceBContinuation(PaymentRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.getPaymentMethods(this);
    }
}
