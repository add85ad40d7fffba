/*
 * Holds the paused state of Action.loadState, keeping the Action, a String and a SuspendLock while
 * the method is suspended.
 */
package app.conversation5;

import app.actions.SuspendLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public Action L$0;
    public String L$1;
    public SuspendLock L$2;
    public Object result;
    public int label;
    public final Action this$0;

    public LoadStateContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadState with a null placeholder and this frame.
        return this.this$0.loadState(null, this);
    }
}
