/*
 * Continuation object for a FlowCollector's emit. On resume it records the value in result, flags
 * label and calls the same collector's emit again with itself, which lets emit continue from the
 * state it saved earlier.
 */
package app.exchange10;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuoteEmitContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollector collector;
    public Object result;

    public QuoteEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
