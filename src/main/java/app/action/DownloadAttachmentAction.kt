/*
 * An action naming one conversation item and the conversation it belongs to; both fields decide
 * equality.
 */
package app.action

import app.conversation.model.ConversationItem

class DownloadAttachmentAction(
    val message: ConversationItem,
    val conversationId: String
) : InitialState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadAttachmentAction) return false

        if (conversationId != other.conversationId) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // The conversationId hash is multiplied by 31 before the message hash is added, so
        // swapping the two fields' values changes the result.
        return 31 * conversationId.hashCode() + message.hashCode()
    }

    override fun toString(): String {
        return "DownloadAttachmentAction(conversationId=$conversationId, message=$message)"
    }
}
