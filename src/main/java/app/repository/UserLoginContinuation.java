/*
 * Resume state for AuthRepositoryImpl.getGeofencing. invokeSuspend stores the awaited value and
 * calls getGeofencing with false and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.getGeofencing.
public final class UserLoginContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserLoginContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes the literal false, since this class keeps no copy of that argument.
        return userRepository.getGeofencing(false, this);
    }
}
