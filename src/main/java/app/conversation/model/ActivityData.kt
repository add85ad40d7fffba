package app.conversation.model

/**
 * An activity in a conversation, by the type name the realtime events carry.
 */
enum class ActivityData(val type: String) {
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_READ("conversation:read"),
}
