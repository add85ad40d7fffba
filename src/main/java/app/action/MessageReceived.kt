/*
 * An action announcing that a conversation item arrived in the given conversation.
 */
package app.action

import app.conversation.model.ConversationItem

class MessageReceived(val message: ConversationItem, val conversationId: String) : InitialState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageReceived) return false

        if (conversationId != other.conversationId) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // The conversationId hash comes first, then the message hash, using the usual
        // multiply-by-31 step; both fields also decide equals.
        var result = conversationId.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageReceived(conversationId=$conversationId, message=$message)"
    }
}
