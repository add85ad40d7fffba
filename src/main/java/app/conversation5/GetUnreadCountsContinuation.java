/*
 * Holds the paused state of ConversationRepository.getUnreadCounts, with no saved locals.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUnreadCountsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationRepository this$0;

    public GetUnreadCountsContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Two nulls and 0.0 fill the reference and double parameters, so the method can be
        // re-entered with this frame.
        return this.this$0.getUnreadCounts(null, null, 0.0d, this);
    }
}
