/*
 * Frame for resuming ResponseMappingCollector.emit. It holds the last awaited result, the label
 * and the emitter, and invokeSuspend feeds them back into emit.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ResponseMappingCollector.emit.
public final class EmitSixContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseMappingCollector valueEmitter;

    public EmitSixContinuation(ResponseMappingCollector valueEmitter, Continuation continuation) {
        super(continuation);
        this.valueEmitter = valueEmitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on re-entry, and this object is passed as the continuation.
        return valueEmitter.emit(null, this);
    }
}
