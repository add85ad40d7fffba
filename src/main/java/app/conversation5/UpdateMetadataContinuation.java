/*
 * Holds the paused state of ConversationRepository.updateMetadata, keeping one String across a
 * suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateMetadataContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ConversationRepository this$0;

    public UpdateMetadataContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Six null placeholders precede this frame in the re-entry call.
        return this.this$0.updateMetadata(null, null, null, null, null, null, this);
    }
}
