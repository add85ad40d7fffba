/*
 * Zero-argument callback that picks one of three actions on the conversation screen view by kind.
 * Kind 0 invokes a.t, kind 1 invokes a.v, and any other kind reads the conversation from a.y.f.
 * For a long conversation it passes the timestamp of the item chosen by CollectionsKt.H to a.r.
 * Each path returns Unit.
 */
package app.conversation2;

import app.conversation.model.Conversation;
import app.conversation.model.ConversationItem;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;

public final class ConversationCallback implements Function0
{
    public final int kind;
    public final ConversationScreenView view;

    public ConversationCallback(ConversationScreenView view, int kind)
    {
        this.kind = kind;
        this.view = view;
    }

    public final Object invoke()
    {
        List messages;
        double lastTimestamp;
        Unit unit = Unit.INSTANCE;
        switch (kind)
        {
            case 0:

                this.view.a.t.invoke();
                return unit;
            case 1:

                this.view.a.v.invoke();
                return unit;
            default:

                ConversationScreenView view = this.view;
                Conversation conversation = view.a.y.f;
                // With no conversation set, nothing is invoked and Unit is returned.
                if (conversation != null)
                {
                    messages = conversation.messages;
                    // The threshold is inclusive: 99 messages skip the call, while 100 pass a
                    // timestamp to a.r.
                    if (messages.size() >= 100)
                    {
                        lastTimestamp = ((ConversationItem) CollectionsKt.H(messages)).timestamp;
                        view.a.r.invoke(lastTimestamp);
                    }
                }
                return unit;
        }
    }
}
