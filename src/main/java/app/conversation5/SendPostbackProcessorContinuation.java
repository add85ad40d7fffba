/*
 * Holds the paused state of ConversationProcessor.sendPostback, keeping four untyped values and
 * two Strings while the call is suspended.
 */
package app.conversation5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendPostbackProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public SendPostbackProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Two null placeholders precede this frame; the label selects the suspension point to
        // continue from.
        return this.this$0.sendPostback(null, null, this);
    }
}
