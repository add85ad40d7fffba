/*
 * Holds the paused state of ConversationProcessor.sendMessageWithRetry, saving an untyped value,
 * two ConversationItem references, a String and a processor across a suspension.
 */
package app.conversation5;

import app.conversation.model.ConversationItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageWithRetryProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public ConversationItem L$1;
    public String L$2;
    public ConversationItem L$3;
    public ConversationProcessor L$4;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendMessageWithRetryProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this frame first and two nulls after it, so sendMessageWithRetry continues from
        // its saved state.
        return this.this$0.sendMessageWithRetry(this, null, null);
    }
}
