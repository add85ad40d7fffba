package app.conversation.screen

/**
 * Where loading the conversation stands: under way, failed, or done. The load-more row maps these
 * by position onto its own status.
 */
enum class LoadState {
    LOADING,
    FAILED,
    NONE,
}
