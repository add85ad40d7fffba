/*
 * Holds the paused state of ConversationRepository.createUser, keeping one String across a
 * suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateUserContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ConversationRepository this$0;

    public CreateUserContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters createUser with six null placeholders and this frame, whose label marks where
        // to continue.
        return this.this$0.createUser(null, null, null, null, null, null, this);
    }
}
