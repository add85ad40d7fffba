/*
 * Suspended state for a SuspendStep.run call. On resume it stores the result, sets the label's
 * sign bit and calls run again with this object.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStep owner;

    public StepContinuation(SuspendStep owner, ContinuationImpl completion) {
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
