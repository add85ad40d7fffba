/*
 * Suspension frame for a FlowCollector's emit. It keeps the collector and the resumed result, then
 * re-enters emit with null and itself.
 */
package app.state4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitTimerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public EmitTimerContinuation(FlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label marks a resumption, so emit resumes from its saved step.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
