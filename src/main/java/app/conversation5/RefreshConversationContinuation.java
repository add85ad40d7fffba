/*
 * Holds the paused state of Action.refreshConversation, saving the Action, the Conversation and a
 * SuspendLock across a suspension.
 */
package app.conversation5;

import app.actions.SuspendLock;
import app.conversation.model.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshConversationContinuation extends ContinuationImpl {
    public Action L$0;
    public Conversation L$1;
    public SuspendLock L$2;
    public Object result;
    public int label;
    public final Action this$0;

    public RefreshConversationContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshConversation with a null placeholder and this frame; the saved fields
        // hold the state to continue from.
        return this.this$0.refreshConversation(null, this);
    }
}
