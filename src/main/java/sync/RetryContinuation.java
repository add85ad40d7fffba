/*
 * Keeps the resumed result of a suspended SyncSource.retry call and re-enters retry with this
 * object.
 */
package sync;

import app.continuation.Continuation;
import app.coroutineimpl.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final SyncSource outer;

    public RetryContinuation(SyncSource outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state is ORed in first, with the lower bits unchanged, before retry
        // receives this continuation.
        this.state |= 0x80000000;
        return outer.retry(this);
    }
}
