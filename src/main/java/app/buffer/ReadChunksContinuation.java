/*
 * Suspension frame for AppUserDtoCompanion.readChunks. It keeps a channel, a sink, a text buffer,
 * a state object and the last result between suspensions. When resumed, it re-enters readChunks
 * with itself as the continuation.
 */
package app.buffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sinks.DataSink;

import io.ktor.utils.io.t_2;

import java.io.IOException;

import textutil.TextBuffer;

public final class ReadChunksContinuation extends ContinuationImpl {
    public t_2 channel;
    public DataSink sink;
    public TextBuffer buffer;
    public BackEvent3 state;
    public Object result;
    public int label;

    public ReadChunksContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, so readChunks continues from
        // its saved step instead of starting over with a new frame.
        this.label |= Integer.MIN_VALUE;
        return AppUserDtoCompanion.readChunks(null, null, null, this);
    }
}
