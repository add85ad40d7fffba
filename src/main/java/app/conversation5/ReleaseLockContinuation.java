/*
 * Holds the paused state of Action.releaseLock, saving the Action and a SuspendLock across a
 * suspension. On resume it stores the outcome and calls releaseLock again with itself, so the
 * method continues.
 */
package app.conversation5;

import app.actions.SuspendLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReleaseLockContinuation extends ContinuationImpl {
    public Action L$0;
    public SuspendLock L$1;
    public Object result;
    public int label;
    public final Action this$0;

    public ReleaseLockContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.this$0.releaseLock(this);
    }
}
