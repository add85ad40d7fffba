/*
 * Holds the paused state of ConversationProcessor.notifyConversationUpdated, saving the processor
 * and a Conversation while suspended.
 */
package app.conversation5;

import app.conversation.model.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifyConversationUpdatedProcessorContinuation extends ContinuationImpl {
    public ConversationProcessor L$0;
    public Conversation L$1;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public NotifyConversationUpdatedProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Two null placeholders fill the method's parameters; this frame, with its result and
        // flagged label, carries the continuation state.
        return this.this$0.notifyConversationUpdated(null, null, this);
    }
}
