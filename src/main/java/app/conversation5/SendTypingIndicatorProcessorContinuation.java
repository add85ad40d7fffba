/*
 * Holds the paused state of ConversationProcessor.sendTypingIndicator, saving three untyped
 * values, a processor and a double across a suspension.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTypingIndicatorProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ConversationProcessor L$3;
    public double D$0;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendTypingIndicatorProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // null and 0.0 fill the reference and double parameters; the saved double in D$0 travels
        // with this frame instead.
        return this.this$0.sendTypingIndicator(null, 0.0d, this);
    }
}
