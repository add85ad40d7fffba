/*
 * Holds a suspended StreamSource.emit call; on resumption invokeSuspend records the value, flags
 * label and calls emit again with a null item and this continuation.
 */
package app.repository;

import app.stream.StreamSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamSourceEmitContinuation extends ContinuationImpl {
    /**
     * Step index; 2 becomes 0x80000002 after invokeSuspend.
     */
    public int label;
    public final StreamSource owner;
    public Object result;

    public StreamSourceEmitContinuation(StreamSource streamSource, Continuation continuation) {
        super(continuation);
        this.owner = streamSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
