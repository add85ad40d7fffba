/*
 * Resume point for a suspended PushTokenRegistrar.registerFirebaseToken call. When resumed, it
 * stores the incoming result, sets the sign bit of state, and calls registerFirebaseToken again
 * with itself as the continuation.
 */
package app.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GroupStepContinuation extends ContinuationImpl {
    public Object result;
    public final PushTokenRegistrar this$0;
    public int state;

    public GroupStepContinuation(PushTokenRegistrar pushTokenRegistrar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pushTokenRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming; the lower bits of state remain free
        // for the suspend point label.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.registerFirebaseToken(this);
    }
}
