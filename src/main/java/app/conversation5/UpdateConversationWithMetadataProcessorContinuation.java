/*
 * Holds the paused state of ConversationProcessor.updateConversationWithMetadata, keeping two
 * untyped values and a Map across a suspension.
 */
package app.conversation5;

import errors.RequestFailedException;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateConversationWithMetadataProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Map L$2;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public UpdateConversationWithMetadataProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestFailedException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the method with three null placeholders and this frame; a
        // RequestFailedException from the resumed call propagates out.
        return this.this$0.updateConversationWithMetadata(null, null, null, this);
    }
}
