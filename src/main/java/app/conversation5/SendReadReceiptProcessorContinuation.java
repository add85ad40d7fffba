/*
 * Holds the paused state of ConversationProcessor.sendReadReceipt, saving an untyped value, a
 * Conversation and a ReadReceipt across a suspension.
 */
package app.conversation5;

import app.conversation.model.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendReadReceiptProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Conversation L$1;
    public ReadReceipt L$2;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendReadReceiptProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters sendReadReceipt with a null placeholder and this frame, whose result field
        // holds the awaited outcome.
        return this.this$0.sendReadReceipt(null, this);
    }
}
