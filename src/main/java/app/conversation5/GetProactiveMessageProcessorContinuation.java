/*
 * Holds the paused state of ConversationProcessor.getProactiveMessage, with no saved locals beyond
 * the result and label.
 */
package app.conversation5;

import errors.ProactiveMessageException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetProactiveMessageProcessorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public GetProactiveMessageProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ProactiveMessageException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // 0 fills the int parameter on re-entry; a ProactiveMessageException from the resumed call
        // propagates out of invokeSuspend.
        return this.this$0.getProactiveMessage(0, this);
    }
}
