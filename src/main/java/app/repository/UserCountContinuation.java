/*
 * Resume state for AuthRepositoryImpl.refreshSession. invokeSuspend records the delivered value
 * and calls refreshSession with this frame as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.refreshSession.
public final class UserCountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserCountContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        // The passed continuation is resumed when refreshSession completes.
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return userRepository.refreshSession(this);
    }
}
