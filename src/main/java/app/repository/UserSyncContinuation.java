/*
 * Resume state for AuthRepositoryImpl.getCountries. invokeSuspend saves the delivered value and
 * re-enters getCountries with this frame as its only argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.getCountry.
public final class UserSyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserSyncContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The result or suspension marker from getCountries goes straight back to the coroutine
        // runtime.
        return userRepository.getCountries(this);
    }
}
