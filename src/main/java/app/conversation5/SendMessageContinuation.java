/*
 * Holds the paused state of ConversationRepository.sendMessage, which takes eight arguments plus
 * this frame. It saves a LocalDateTime and a String across a suspension.
 */
package app.conversation5;

import java.time.LocalDateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {
    public LocalDateTime L$0;
    public String L$1;
    public Object result;
    public int label;
    public final ConversationRepository this$0;

    public SendMessageContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // All eight leading arguments are null placeholders for the re-entry.
        return this.this$0.sendMessage(null, null, null, null, null, null, null, null, this);
    }
}
