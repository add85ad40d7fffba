/*
 * Resumes a suspended AuthenticationRepository.respondToChallenge call by storing the delivered
 * value and calling respondToChallenge again with two nulls and itself.
 */
package app.auth.state;

import app.rememberme.AuthenticationRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripleCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthenticationRepository useCase;

    public TripleCallContinuation(AuthenticationRepository authenticationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = authenticationRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.respondToChallenge(null, null, this);
        // The COROUTINE_SUSPENDED marker goes back as is, and any finished value is wrapped in a
        // kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
