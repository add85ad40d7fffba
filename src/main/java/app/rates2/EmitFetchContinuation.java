/*
 * Resumption frame for ValueCollector.emit. invokeSuspend stores the incoming result, sets the
 * sign bit of label, and calls emit on the owning collector with null and this frame, returning
 * what emit returns.
 */
package app.rates2;

import app.compose.state.ValueCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public EmitFetchContinuation(ValueCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
