/*
 * Saves the state of a suspended emit on an EventDispatcher and, when resumed, stores the
 * delivered value and calls emit again with itself as continuation.
 */
package app.auth.state;

import address.ui.EventDispatcher;
import app.feature.y9.RememberMeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object L$0;
    public RememberMeViewModel L$1;
    public int label;
    public final EventDispatcher flow;
    public Object result;

    public EmitContinuation(EventDispatcher eventDispatcher, Continuation continuation) {
        super(continuation);
        this.flow = eventDispatcher;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit but keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(new kotlin.Result(null), this);
    }
}
