package app.conversation.screen

/**
 * What the conversation screen shows; a refresh on reconnect is skipped while [loadState] is
 * LOADING or FAILED.
 */
data class ConversationScreenState(
    val loadState: LoadState = LoadState.NONE,
)
