/*
 * Holds a conversationId, a ConversationStatus and optional untyped metadata as an InitialState
 * subtype, printed by a short toString label.
 */
package app.action

import app.conversation.model.ConversationStatus

data class ConversationUpdateEvent(val conversationId: String,
                                   val status: ConversationStatus,val metadata: Map<*, *>?) : InitialState() {
    override fun toString(): String =
        "ConversationUpdate(conversationId=$conversationId, status=$status, metadata=$metadata)"
}
