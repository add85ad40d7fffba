/*
 * Resume state for AuthRepositoryImpl.createPassword. invokeSuspend stores the awaited value and
 * calls createPassword with seven null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.createPassword.
public final class UserUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserUpdateContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this call as a resumption, so createPassword continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return userRepository.createPassword(null, null, null, null, null, null, null, this);
    }
}
