/*
 * Resume frame for PasswordRepository.createPasswordOtpSession. invokeSuspend saves the resumed
 * value, marks re-entry with the label's sign bit, and calls the method again with this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceIContinuation extends ContinuationImpl {

    public final PasswordRepository service;
    public int label;
    public Object result;

    public ServiceIContinuation(PasswordRepository service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return service.createPasswordOtpSession(null, this);
    }
}
