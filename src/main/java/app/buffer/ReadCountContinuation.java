/*
 * Suspension frame for BuyEvent.readCount. It keeps the channel, the sink, the running long count
 * and the resumed result across suspensions, and re-enters readCount with itself as the
 * continuation.
 */
package app.buffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.utils.io.W_2;

public final class ReadCountContinuation extends ContinuationImpl {
    public W_2 channel;
    public io.ktor.utils.io.m sink;
    public long count;
    public Object result;
    public Object result2;
    public int label;

    public ReadCountContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // The sign bit on label tells readCount to resume from the saved step in this frame rather
        // than begin afresh.
        this.label |= Integer.MIN_VALUE;
        return BuyEvent.readCount(null, null, null, null, 0L, this);
    }
}
