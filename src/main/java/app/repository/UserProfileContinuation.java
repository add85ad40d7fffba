/*
 * Resume state for AuthRepositoryImpl.checkOtp. invokeSuspend keeps the awaited value and calls
 * checkOtp with three null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.checkOtp.
public final class UserProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository reference is final, so resumption always returns to the same repository.
     */
    public final AuthRepositoryImpl userRepository;

    public UserProfileContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return userRepository.checkOtp(null, null, null, this);
    }
}
