/*
 * Continuation frame for a suspending emit on CollectFlow. When resumed, it stores the result,
 * marks label and calls emit again with itself and a null value.
 */
package flow.builder;

import collector.CollectFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingCollector extends ContinuationImpl {
    public final CollectFlow $collector;
    public int label;
    public Object result;

    public ResumingCollector(CollectFlow collectFlow, Continuation continuation) {
        super(continuation);
        this.$collector = collectFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the lower bits, so label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.$collector.emit(null, this);
    }
}
