package app.conversation2

/**
 * Where the conversation screen's loading of its conversation stands: not started, loading,
 * loaded or failed (ConversationScreenState.status).
 */
enum class ConversationStatus {
    IDLE,
    LOADING,
    SUCCESS,
    FAILED,
}
