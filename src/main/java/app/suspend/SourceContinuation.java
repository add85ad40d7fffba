/*
 * Suspended state for a SuspendingSource.run call. On resume it records the result, marks the
 * label's sign bit and calls run again with this continuation.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public SourceContinuation(SuspendingSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
