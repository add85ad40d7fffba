/*
 * Resume state for PasswordRepository.checkPassword: invokeSuspend saves the incoming value, flags
 * the label and hands itself back to checkPassword.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of PasswordRepository.checkPassword.
public final class CacheReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository cacheManager;

    public CacheReadContinuation(PasswordRepository cacheManager, ContinuationImpl continuation) {
        super(continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null here, and this continuation is the only object
        // supplied to carry the saved state.
        return cacheManager.checkPassword(null, null, this);
    }
}
