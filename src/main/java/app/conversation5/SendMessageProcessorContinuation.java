package app.conversation5;

import app.conversation.model.ConversationItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ConversationProcessor.sendMessage; it keeps the processor, a String and the
 * ConversationItem being sent.
 */
public final class SendMessageProcessorContinuation extends ContinuationImpl {
    public ConversationProcessor L$0;
    public String L$1;
    public ConversationItem L$2;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendMessageProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // The two nulls are placeholders, so the resumed call reads its inputs from this frame.
        return this.this$0.sendMessage(null, null, this);
    }
}
