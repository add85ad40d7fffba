/*
 * Holds a conversationId as an InitialState subtype with a short toString label.
 */
package app.action

data class ConversationRemovedEvent(val conversationId: String) : InitialState() {
    override fun toString(): String = "ConversationRemoved(conversationId=$conversationId)"
}
