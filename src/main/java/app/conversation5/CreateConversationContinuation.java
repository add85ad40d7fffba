/*
 * Holds the paused state of ConversationRepository.createConversation, which takes nine arguments
 * plus this frame. Ten saved slots hold four untyped values, a LocalDateTime, three Strings, a
 * WebglProbe and a ConversationItem between suspensions.
 */
package app.conversation5;

import app.conversation.model.ConversationItem;
import app.conversation.model.WebglProbe;

import java.io.IOException;
import java.time.LocalDateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateConversationContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public LocalDateTime L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public WebglProbe L$8;
    public ConversationItem L$9;
    public Object result;
    public int label;
    public final ConversationRepository this$0;

    public CreateConversationContinuation(ConversationRepository conversationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = conversationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // the sign bit tells the callee that this frame is being resumed
        this.label |= Integer.MIN_VALUE;
        // All nine leading arguments are null placeholders; the IOException declared on this
        // method can surface from the resumed call.
        return this.this$0.createConversation(null, null, null, null, null, null, null, null, null, this);
    }
}
