/*
 * Holds the paused state of ConversationProcessor.getConversationById, keeping one untyped value
 * and a String while suspended.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetConversationByIdProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public GetConversationByIdProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters getConversationById with a null placeholder and this frame, so the stored
        // result and label drive the continuation.
        return this.this$0.getConversationById(null, this);
    }
}
