/*
 * Sent by TypingEventSender when typing stops, with the conversation ID.
 */
package app.conversation2

internal data class TypingStopEvent(
    val conversationId: String
) : AbstractFlowState() {
    override fun toString(): String = "TypingStop(conversationId=$conversationId)"
}
