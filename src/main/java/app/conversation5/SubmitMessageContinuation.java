/*
 * Holds the paused state of Action.submitMessage, keeping the Action, two Strings, a
 * ConversationItem and a SuspendLock while the method is suspended.
 */
package app.conversation5;

import app.actions.SuspendLock;
import app.conversation.model.ConversationItem;
import errors.RequestFailedException;
import errors.ResponseFailedException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitMessageContinuation extends ContinuationImpl {
    public Action L$0;
    public String L$1;
    public ConversationItem L$2;
    public String L$3;
    public SuspendLock L$4;
    public Object result;
    public int label;
    public final Action this$0;

    public SubmitMessageContinuation(Action action, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestFailedException, ResponseFailedException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Three null placeholders precede this frame; request and response failures raised by the
        // resumed call propagate out of invokeSuspend.
        return this.this$0.submitMessage(null, null, null, this);
    }
}
