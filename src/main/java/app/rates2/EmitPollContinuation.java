/*
 * Resumption frame for ValueCollector.emit. invokeSuspend records the delivered result, sets
 * label's sign bit, and re-enters emit on the owning collector with null and this frame, handing
 * back its return value.
 */
package app.rates2;

import app.compose.state.ValueCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitPollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ValueCollector owner;

    public EmitPollContinuation(ValueCollector owner, Continuation completion) {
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
