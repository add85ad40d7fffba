/*
 * Holds the paused state of ConversationProcessor.createConversation, keeping six untyped saved
 * values and one String across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateConversationProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public String L$6;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public CreateConversationProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passes three null placeholders plus this frame; with the label flagged, the call
        // continues from the saved state instead of starting over.
        return this.this$0.createConversation(null, null, null, this);
    }
}
