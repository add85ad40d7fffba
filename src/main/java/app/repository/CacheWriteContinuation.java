/*
 * Resume state for PasswordRepository.checkPasswordOtp. The outcome of the awaited step goes in
 * result and the resume point in label before checkPasswordOtp is entered again.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of PasswordRepository.checkPasswordOtp.
public final class CacheWriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository cacheManager;

    public CacheWriteContinuation(PasswordRepository cacheManager, ContinuationImpl continuation) {
        super(continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE keeps the low bits of the label and adds the resumption
        // flag.
        this.label |= Integer.MIN_VALUE;
        return cacheManager.checkPasswordOtp(null, null, null, this);
    }
}
