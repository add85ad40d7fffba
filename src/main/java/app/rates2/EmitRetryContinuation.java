/*
 * Resumption frame for ValueCollector.emit. invokeSuspend saves the result, sets the sign bit of
 * label, and calls the collector's emit with null and this frame, returning whatever emit returns.
 */
package app.rates2;

import app.compose.state.ValueCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public EmitRetryContinuation(ValueCollector owner, Continuation completion) {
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
