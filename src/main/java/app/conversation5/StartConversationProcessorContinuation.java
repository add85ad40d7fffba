/*
 * Holds the paused state of ConversationProcessor.startConversation, saving the processor and two
 * untyped values across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartConversationProcessorContinuation extends ContinuationImpl {
    public ConversationProcessor L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public StartConversationProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters startConversation with two null placeholders and this frame, so the awaited
        // outcome in result reaches the method.
        return this.this$0.startConversation(null, null, this);
    }
}
