package messaging

/** Whether a push is the support chat's, and whether it is to be shown (not while its conversation is on screen). */
enum class DisplayDecision {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING,
}
