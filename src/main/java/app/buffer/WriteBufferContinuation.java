/*
 * Suspension frame for BuyEvent.writeBuffer. It keeps the text buffer and the resumed result
 * across suspensions, and re-enters writeBuffer with itself as the continuation.
 */
package app.buffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.IOException;

import textutil.TextBuffer;

public final class WriteBufferContinuation extends ContinuationImpl {
    public TextBuffer buffer;
    public Object result;
    public int label;

    public WriteBufferContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Marking label with the sign bit makes writeBuffer continue at its saved step instead of
        // treating the call as new.
        this.label |= Integer.MIN_VALUE;
        return BuyEvent.writeBuffer(null, this);
    }
}
