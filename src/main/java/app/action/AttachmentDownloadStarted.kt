/*
 * An event holding one Conversation; equals, hashCode and toString are built from that
 * conversation alone.
 */
package app.action

import app.conversation.model.Conversation

class AttachmentDownloadStarted(val conversation: Conversation) : Event() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentDownloadStarted) return false

        if (conversation != other.conversation) return false

        return true
    }

    override fun hashCode(): Int {
        // This matches equals, which compares only the conversation, so equal events always hash
        // alike.
        return conversation.hashCode()
    }

    override fun toString(): String {
        return "AttachmentDownloadStarted(conversation=$conversation)"
    }
}
