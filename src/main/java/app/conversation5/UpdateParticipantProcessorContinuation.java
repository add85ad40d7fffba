/*
 * Holds the paused state of ConversationProcessor.updateParticipant, saving the processor, two
 * untyped values and four Strings while suspended.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateParticipantProcessorContinuation extends ContinuationImpl {
    public ConversationProcessor L$0;
    public Object L$1;
    public String L$2;
    public Object L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public UpdateParticipantProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateParticipant with two null placeholders and this frame; the saved fields
        // carry the state forward.
        return this.this$0.updateParticipant(null, null, this);
    }
}
