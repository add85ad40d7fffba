/*
 * Holds the paused state of ConversationProcessor.retryConversationSync, keeping the processor, a
 * repository and two Strings across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryConversationSyncProcessorContinuation extends ContinuationImpl {
    public ConversationProcessor L$0;
    public String L$1;
    public ConversationRepository L$2;
    public String L$3;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public RetryConversationSyncProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters retryConversationSync with a null placeholder and this frame; the result field
        // carries what the awaited step returned.
        return this.this$0.retryConversationSync(null, this);
    }
}
