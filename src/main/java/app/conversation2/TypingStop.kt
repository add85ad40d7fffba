/*
 * Conversation signal that typing stopped in one conversation, identified by its id alone, so
 * equality, hashing and toString all depend on that id only.
 */
package app.conversation2

import app.conversation2.ConversationSignal

class TypingStop(val conversationId: String) : ConversationSignal() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypingStop) return false

        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "TypingStop(conversationId=${conversationId})"
    }

}
