/*
 * Suspension frame for SuspendingEmitter.emit. It holds the sink and the resumed result, then
 * resumes by calling emit on that sink with null and this frame.
 */
package app.state4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.emit.SuspendingEmitter;

public final class SinkEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingEmitter sink;

    public SinkEmitContinuation(SuspendingEmitter sink, Continuation continuation) {
        super(continuation);
        this.sink = sink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells emit this is a resumption, so it continues at its saved
        // step.
        this.label |= Integer.MIN_VALUE;
        return sink.emit(null, this);
    }
}
