/*
 * Holds the paused state of ConversationProcessor.syncConversations, saving an untyped value, a
 * repository and a String across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncConversationsProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public ConversationRepository L$1;
    public String L$2;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SyncConversationsProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // syncConversations takes only the frame, so no placeholders are needed on re-entry.
        return this.this$0.syncConversations(this);
    }
}
