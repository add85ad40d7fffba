/*
 * Coroutine continuation frame for SuspendingEmitter.emit. On resumption it stores the incoming
 * result, sets the high bit of label, and calls emit again with itself as the continuation.
 */
package app.ui.pager;

import app.flow.emit.SuspendingEmitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingEmitter collector;

    public EmitContinuation(SuspendingEmitter combine, Continuation continuation) {
        super(continuation);
        this.collector = combine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the value, and this frame is passed so emit can read result and label
        // when it continues.
        return this.collector.emit(null, this);
    }
}
