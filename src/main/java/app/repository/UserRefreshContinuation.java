/*
 * Resume state for AuthRepositoryImpl.getOperationsToken. After storing the awaited value,
 * invokeSuspend re-enters getOperationsToken with this frame alone.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.fetchOperationsJwt.
public final class UserRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserRefreshContinuation(AuthRepositoryImpl userRepository, Continuation continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit keeps the saved resume point while marking re-entry.
        this.label |= Integer.MIN_VALUE;
        return userRepository.getOperationsToken(this);
    }
}
