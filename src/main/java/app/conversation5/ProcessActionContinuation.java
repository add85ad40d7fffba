/*
 * Holds the paused state of Action.processAction, keeping the Action, a String, a ConversationItem
 * and a SuspendLock across a suspension.
 */
package app.conversation5;

import app.actions.SuspendLock;
import app.conversation.model.ConversationItem;
import errors.RequestFailedException;
import errors.ResponseFailedException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessActionContinuation extends ContinuationImpl {
    public Action L$0;
    public String L$1;
    public ConversationItem L$2;
    public SuspendLock L$3;
    public Object result;
    public int label;
    public final Action this$0;

    public ProcessActionContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestFailedException, ResponseFailedException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // processAction takes the frame as its first argument, followed by two null placeholders;
        // request and response failures from the resumed call propagate out of invokeSuspend.
        return this.this$0.processAction(this, null, null);
    }
}
