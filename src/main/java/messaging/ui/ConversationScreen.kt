/*
 * Screen target naming a conversation and an optional proactive ID; its toString prints
 * ConversationFragmentScreen.
 */
package messaging.ui

internal data class ConversationScreen(
    val conversationId: String? = null,
    val proactiveId: Int?
) : ErrorCause {
    override fun toString(): String =
        "ConversationFragmentScreen(conversationId=$conversationId, proactiveId=$proactiveId)"
}
