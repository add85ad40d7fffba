/*
 * Resume state for AuthRepositoryImpl.getMessagingToken, which invokeSuspend re-enters after
 * storing the awaited value and flagging label.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.fetchMessagingJwt.
public final class UserLogoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserLogoutContinuation(AuthRepositoryImpl userRepository, Continuation continuation) {
        // Accepts any Continuation as the caller to resume when getMessagingToken returns.
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return userRepository.getMessagingToken(this);
    }
}
