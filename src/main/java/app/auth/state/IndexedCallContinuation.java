/*
 * Resumes a suspended SessionRepository.fetchSession call by storing the delivered value and
 * calling fetchSession again with 0 as its first argument and itself as continuation.
 */
package app.auth.state;

import app.session.SessionRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SessionRepository repository;

    public IndexedCallContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = sessionRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object object = repository.fetchSession(0, null, this);
        // The COROUTINE_SUSPENDED marker is passed up unchanged, and any other value is boxed in a
        // kotlin.Result.
        return object == To.a_2.COROUTINE_SUSPENDED ? object : new kotlin.Result(object);
    }
}
