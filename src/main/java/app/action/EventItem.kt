package app.action

/** An event the store reports to its listeners, declared as ConversationKitEvent. */
typealias EventItem = app.core.ConversationKitEvent
