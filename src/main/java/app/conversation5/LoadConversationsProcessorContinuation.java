/*
 * Holds the paused state of ConversationProcessor.loadConversations, saving an untyped value, a
 * repository, a String and an int across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConversationsProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public ConversationRepository L$1;
    public String L$2;
    public int I$0;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public LoadConversationsProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // 0 and false fill the int and boolean parameters; the saved int in I$0 and the label
        // carry the state for the resumed call.
        return this.this$0.loadConversations(0, false, this);
    }
}
