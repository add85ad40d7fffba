/*
 * Suspended state for a SuspendingSource.fetch call. On resume it stores the result, sets the
 * label's sign bit and calls fetch again with a null argument and this object.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeliveryContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public DeliveryContinuation(SuspendingSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
