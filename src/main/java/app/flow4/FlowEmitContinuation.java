/*
 * Keeps the paused state of MappingCollector.emit so the collector can continue after suspending:
 * the caller's continuation, the resumed result and the label.
 */
package app.flow4;

import address.ui.MappingCollector;
import kotlin.coroutines.Continuation;
import app.coroutines.impl.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public FlowEmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption and keeps the label's low bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
