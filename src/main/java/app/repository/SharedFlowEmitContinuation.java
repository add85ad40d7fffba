/*
 * Resume state for SuspendingEmitter.emit. invokeSuspend saves the value delivered after a
 * suspension and re-enters emit with a null value and this frame.
 */
package app.repository;

import app.flow.emit.SuspendingEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of SuspendingEmitter.emit.
public final class SharedFlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Final reference to the emitter that every resumption calls back into.
     */
    public final SuspendingEmitter stateFlow;

    public SharedFlowEmitContinuation(SuspendingEmitter stateFlow, Continuation continuation) {
        super(continuation);
        this.stateFlow = stateFlow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return stateFlow.emit(null, this);
    }
}
