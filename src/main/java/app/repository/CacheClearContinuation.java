/*
 * Resume state for PasswordRepository.createPasswordSession. When the awaited step completes,
 * invokeSuspend records its value and calls createPasswordSession again with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of PasswordRepository.createPasswordSession.
public final class CacheClearContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRepository cacheManager;

    public CacheClearContinuation(PasswordRepository cacheManager, ContinuationImpl continuation) {
        // The caller's continuation is resumed once createPasswordSession finishes.
        super(continuation);
        this.cacheManager = cacheManager;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return cacheManager.createPasswordSession(this);
    }
}
