/*
 * Holds the suspension state for ErrorInterceptor.fetchDescription. When resumed, it stores the
 * result, sets the top bit of label and calls fetchDescription again with null and itself, so that
 * call continues from this saved state.
 */
package app.errors2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final ErrorInterceptor owner;
    public Object result;

    public SuspendContinuation(ErrorInterceptor errorInterceptor, Continuation continuation) {
        super(continuation);
        this.owner = errorInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDescription(null, this);
    }
}
