/*
 * Resume point for a suspended SessionStartInteractor.loadCryptoState call. When resumed, it
 * stores the incoming result, sets the sign bit of state, and calls loadCryptoState again with
 * itself as the continuation.
 */
package app.interactors;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends ContinuationImpl {
    public Object result;
    public final SessionStartInteractor this$0;
    public int state;

    public FirstStepContinuation(SessionStartInteractor sessionStartInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionStartInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resuming; the lower bits of state remain free
        // for the suspend point label.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadCryptoState(this);
    }
}
