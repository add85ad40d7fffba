/*
 * Continuation frame tied to CollectFlow.emit. Resuming it records the result, sets label's sign
 * bit and calls emit again with this frame and null.
 */
package flow.collect;

import collector.CollectFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final CollectFlow $collector;
    public int label;
    public Object result;

    public EmitContinuation(CollectFlow collectFlow, Continuation continuation) {
        super(continuation);
        this.$collector = collectFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits survive, so label 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
