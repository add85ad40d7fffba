/*
 * Holds the paused state of Action.applyUpdate, saving the Action, a Conversation, a Map and a
 * SuspendLock while the method is suspended.
 */
package app.conversation5;

import app.actions.SuspendLock;
import app.conversation.model.Conversation;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyUpdateContinuation extends ContinuationImpl {
    public Action L$0;
    public Conversation L$1;
    public Map L$2;
    public SuspendLock L$3;
    public Object result;
    public int label;
    public final Action this$0;

    public ApplyUpdateContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters applyUpdate with null arguments and this frame; the label and the saved fields
        // carry the state to continue from.
        return this.this$0.applyUpdate(null, null, this);
    }
}
