package messaging.ui

/**
 * A screen the messaging activity can show: ConversationScreen, or FailedScreen when none could
 * be resolved.
 */
internal interface ErrorCause
