/*
 * Holds the paused state of ConversationProcessor.getConversationIndex. It saves no locals, only
 * the result, the label and the owning processor.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetConversationIndexProcessorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public GetConversationIndexProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with a null placeholder and this frame.
        return this.this$0.getConversationIndex(null, this);
    }
}
