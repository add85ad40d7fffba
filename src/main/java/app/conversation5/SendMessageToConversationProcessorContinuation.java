/*
 * Holds the paused state of ConversationProcessor.sendMessageToConversation, saving three untyped
 * values across a suspension.
 */
package app.conversation5;

import errors.RequestFailedException;
import errors.ResponseFailedException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageToConversationProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendMessageToConversationProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws RequestFailedException, ResponseFailedException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // The frame goes in the first argument slot and two nulls follow; RequestFailedException
        // and ResponseFailedException from the resumed call propagate to whoever resumes this
        // frame.
        return this.this$0.sendMessageToConversation(this, null, null);
    }
}
