/*
 * Continuation used by SuspendingEmitter.emit. When resumed, it stores the incoming result and
 * calls emit again with a null value and itself, so emit can read this object's result, label,
 * pendingFlow and index fields.
 */
package app.account;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.util2.FlowSink;

import app.flow.emit.SuspendingEmitter;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowSink pendingFlow;
    public int index;
    public final SuspendingEmitter emitter;

    public EmitContinuation(SuspendingEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        label |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
