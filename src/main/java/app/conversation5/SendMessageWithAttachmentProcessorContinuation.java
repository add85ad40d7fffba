/*
 * Holds the paused state of ConversationProcessor.sendMessageWithAttachment. Nine slots hold eight
 * untyped values and one String between suspensions.
 */
package app.conversation5;

import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageWithAttachmentProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public String L$8;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendMessageWithAttachmentProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // The frame is the first argument, followed by two null placeholders; an IOException from
        // the resumed call leaves through invokeSuspend.
        return this.this$0.sendMessageWithAttachment(this, null, null);
    }
}
