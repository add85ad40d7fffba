/*
 * Resume frame for PasswordRepository.setPassword. invokeSuspend stores the resumed value, sets
 * the label's sign bit to signal re-entry, and hands this frame back to setPassword.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceJContinuation extends ContinuationImpl {

    public final PasswordRepository service;
    public int label;
    public Object result;

    public ServiceJContinuation(PasswordRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.setPassword(null, null, null, null, this);
    }
}
