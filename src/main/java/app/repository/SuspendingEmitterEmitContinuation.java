/*
 * Carries SuspendingEmitter.emit across a suspension; invokeSuspend saves the resumed value and
 * calls emit again, passing null as the item and itself as the continuation.
 */
package app.repository;

import app.flow.emit.SuspendingEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingEmitterEmitContinuation extends ContinuationImpl {
    public int label;
    /**
     * Emitter whose emit is re-entered; fixed in the constructor.
     */
    public final SuspendingEmitter owner;
    public Object result;

    public SuspendingEmitterEmitContinuation(SuspendingEmitter suspendingEmitter, Continuation continuation) {
        super(continuation);
        this.owner = suspendingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
