package app.core

/**
 * An event the conversation store reports to its listeners.
 */
abstract class ConversationKitEvent
