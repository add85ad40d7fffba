package app.listener

/**
 * A listener of the conversation store's events: kind tells which consumer target is (the
 * store's dispatchEvents switches on it).
 */
internal class ConversationKitEventListener(val kind: Int, val target: Any)
