/*
 * Holds the paused state of ConversationProcessor.sendTypingStatus, keeping a single untyped value
 * while suspended.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTypingStatusProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendTypingStatusProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendTypingStatus with two null placeholders and this frame.
        return this.this$0.sendTypingStatus(null, null, this);
    }
}
