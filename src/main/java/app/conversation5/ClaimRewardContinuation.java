/*
 * Holds the paused state whose invokeSuspend re-enters Action.publishSnapshot. It saves the
 * Action, a String, a List, a SuspendLock and a boolean flag across the suspension.
 */
package app.conversation5;

import app.actions.SuspendLock;
import errors.RequestFailedException;
import errors.ResponseFailedException;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClaimRewardContinuation extends ContinuationImpl {
    public Action L$0;
    public String L$1;
    public List L$2;
    public SuspendLock L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final Action this$0;

    public ClaimRewardContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestFailedException, ResponseFailedException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // The checked request and response failures declared here can surface from this re-entry
        // to whoever resumes the frame.
        return this.this$0.publishSnapshot(null, null, false, this);
    }
}
