/*
 * Resume point for a FlowCollector's suspending emit. When resumed, invokeSuspend saves the
 * incoming value in result, flags label and calls emit on the same collector with itself, so emit
 * reads its saved state and carries on from there.
 */
package app.exchange10;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeEmitContinuation extends ContinuationImpl {
    public int label;
    public final FlowCollector collector;
    public Object result;

    public ExchangeEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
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
