/*
 * Suspension frame for BuyEvent.readSource. It keeps the data source and the resumed result, then
 * re-enters readSource with itself as the continuation.
 */
package app.buffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sources.DataSource;

public final class ReadSourceContinuation extends ContinuationImpl {
    public DataSource source;
    public Object result;
    public int label;

    public ReadSourceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption, so readSource picks up its saved step.
        this.label |= Integer.MIN_VALUE;
        return BuyEvent.readSource(null, null, this);
    }
}
