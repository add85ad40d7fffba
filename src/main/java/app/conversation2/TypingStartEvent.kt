/*
 * Sent by TypingEventSender when typing starts, with the conversation ID.
 */
package app.conversation2

internal data class TypingStartEvent(
    val conversationId: String
) : AbstractFlowState() {
    override fun toString(): String = "TypingStart(conversationId=$conversationId)"
}
