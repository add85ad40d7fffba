/*
 * Resume state for AuthRepositoryImpl.checkPassword. invokeSuspend stores the awaited value and
 * re-enters checkPassword with three null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.checkPassword.
public final class UserDeleteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserDeleteContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags re-entry, while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return userRepository.checkPassword(null, null, null, this);
    }
}
