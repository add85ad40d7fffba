/*
 * Holds the paused state of ConversationProcessor.loginUser, keeping two untyped values, a
 * repository and three Strings across a suspension.
 */
package app.conversation5;

import errors.LoginFailedException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginUserProcessorContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public ConversationRepository L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final ConversationProcessor this$0;

    public LoginUserProcessorContinuation(ConversationProcessor conversationProcessor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws LoginFailedException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters loginUser with a null placeholder and this frame; a LoginFailedException
        // raised by the resumed call propagates out of invokeSuspend.
        return this.this$0.loginUser(null, this);
    }
}
