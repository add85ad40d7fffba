/*
 * Resume state for AuthRepositoryImpl.getSumsubToken. invokeSuspend saves the incoming value and
 * calls getSumsubToken with a null argument and this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.getSumsubToken.
public final class UserEmailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserEmailContinuation(AuthRepositoryImpl userRepository, Continuation continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Holds the awaited outcome, whether value or failure, for getSumsubToken to read on
        // re-entry.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return userRepository.getSumsubToken(null, this);
    }
}
