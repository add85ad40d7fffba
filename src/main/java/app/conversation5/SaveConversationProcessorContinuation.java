/*
 * Holds the paused state of ConversationProcessor.saveConversation, keeping an untyped value, two
 * Conversation references and a processor while the call is suspended.
 */
package app.conversation5;

import app.conversation.model.Conversation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveConversationProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Conversation L$1;
    public Conversation L$2;
    public ConversationProcessor L$3;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SaveConversationProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveConversation with a null placeholder and this frame, so the method
        // continues at the step recorded in label.
        return this.this$0.saveConversation(null, this);
    }
}
