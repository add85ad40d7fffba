/*
 * Flow collector that calls callback with a Boolean for each emitted number, telling whether it
 * lies strictly below threshold.
 */
package app.compose.state;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThresholdEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final Function1 callback;
    public final float threshold;

    public ThresholdEmitter(float threshold, Function1 callback) {
        this.callback = callback;
        this.threshold = threshold;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The test is strict: with threshold 0.5, the value 0.5 gives false and 0.49 gives true.
        this.callback.invoke(Boolean.valueOf(((Number) value).floatValue() < this.threshold));
        return Unit.INSTANCE;
    }
}
