/*
 * Continuation state for ConversationSession.refreshConversation. When resumed, it stores the
 * result in data and calls back into that function, passing itself, so the function can carry on
 * from the state it saved.
 */
package app.conversation.session;

import continuations.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object data;
    public int state;
    public final ConversationSession owner;
    public ConversationSession scope;
    public LoadContinuation(final ConversationSession owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object o) {
        this.data = o;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return ConversationSession.refreshConversation(this.owner, null, this);
    }
}
