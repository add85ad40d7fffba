package app.action

/** Reads the stored conversation schedule. */
internal object FetchConversationInfo : InitialState()
