/*
 * Resume state for AuthRepositoryImpl.forgotPasswordToken. invokeSuspend saves the delivered value
 * and re-enters forgotPasswordToken with two null arguments and this frame.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.getForgotPasswordToken.
public final class UserLookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl userRepository;

    public UserLookupContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of this frame at the saved label.
        this.label |= Integer.MIN_VALUE;
        return userRepository.forgotPasswordToken(null, null, this);
    }
}
