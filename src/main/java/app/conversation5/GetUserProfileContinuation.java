/*
 * Holds the paused state of ConversationRepository.getUserProfile, saving a repository reference
 * and a String across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserProfileContinuation extends ContinuationImpl {
    public ConversationRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ConversationRepository this$0;

    public GetUserProfileContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Five null placeholders precede this frame; the label, with its flag bit, picks the point
        // to continue from.
        return this.this$0.getUserProfile(null, null, null, null, null, this);
    }
}
