/*
 * Holds the paused state of ConversationProcessor.getUserProfile, saving a String and a
 * ConversationRepository while suspended.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserProfileProcessorContinuation extends ContinuationImpl {
    public String L$0;
    public ConversationRepository L$1;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public GetUserProfileProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters getUserProfile with a null placeholder and this frame, whose result holds what
        // the awaited call produced.
        return this.this$0.getUserProfile(null, this);
    }
}
