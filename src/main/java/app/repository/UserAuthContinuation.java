/*
 * Resume frame for AuthRepositoryImpl.createSession with an AuthMapper slot. invokeSuspend stores
 * the awaited value and re-enters createSession with six null arguments and itself.
 */
package app.repository;

import com.jalronex.data.mappers.AuthMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of AuthRepositoryImpl.createSession.
public final class UserAuthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * This class never sets the mapper, so any AuthMapper here comes from createSession.
     */
    public AuthMapper authMapper;
    public final AuthRepositoryImpl userRepository;

    public UserAuthContinuation(AuthRepositoryImpl userRepository, ContinuationImpl continuation) {
        super(continuation);
        this.userRepository = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return userRepository.createSession(null, null, null, null, null, null, this);
    }
}
