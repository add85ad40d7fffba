/*
 * Resume state for AuthRepositoryImpl.getGeofencingCheck. invokeSuspend records the incoming value
 * and calls getGeofencingCheck with a null argument and this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.checkGeofence.
public final class UserSessionContinuation extends ContinuationImpl {
    /**
     * Receives the value or failure that ends the awaited step.
     */
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserSessionContinuation(AuthRepositoryImpl userRepository, Continuation continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return userRepository.getGeofencingCheck(null, this);
    }
}
