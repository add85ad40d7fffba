/*
 * Lets a paused ResponseMappingCollector.emit continue: invokeSuspend receives the awaited value,
 * stores it here, and then enters emit again.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ResponseMappingCollector.emit.
public final class EmitTwoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseMappingCollector valueEmitter;

    public EmitTwoContinuation(ResponseMappingCollector valueEmitter, Continuation continuation) {
        // Completion goes to the caller's continuation passed in here.
        super(continuation);
        this.valueEmitter = valueEmitter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return valueEmitter.emit(null, this);
    }
}
