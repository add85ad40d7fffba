package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceOContinuation extends ContinuationImpl {

    public final PaymentRepository2 service;
    public int label;
    public Object result;

    public ServiceOContinuation(PaymentRepository2 service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks re-entry, so getLorlaTiaStatus resumes from this frame rather
        // than starting afresh.
        label |= Integer.MIN_VALUE;
        return service.getLorlaTiaStatus(null, null, this);
    }
}
