/*
 * Holds the paused state of Action.updateParticipants, keeping the Action, a List and a
 * SuspendLock across a suspension.
 */
package app.conversation5;

import app.actions.SuspendLock;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateParticipantsContinuation extends ContinuationImpl {
    public Action L$0;
    public List L$1;
    public SuspendLock L$2;
    public Object result;
    public int label;
    public final Action this$0;

    public UpdateParticipantsContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateParticipants with a null placeholder for the List and this frame.
        return this.this$0.updateParticipants(null, this);
    }
}
