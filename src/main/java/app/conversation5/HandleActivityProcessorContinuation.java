/*
 * Holds the paused state of ConversationProcessor.handleActivity, saving the processor and the
 * ActivityEvent being handled across a suspension.
 */
package app.conversation5;

import app.conversation.model.ActivityEvent;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleActivityProcessorContinuation extends ContinuationImpl {
    public ConversationProcessor L$0;
    public ActivityEvent L$1;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public HandleActivityProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Passing this frame back lets handleActivity continue after its suspension point rather
        // than treat the call as new; the null fills the event parameter.
        return this.this$0.handleActivity(null, this);
    }
}
