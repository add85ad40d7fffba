package app.action

/** Fetches a conversation again from the server, declared as GetConversation. */
typealias RefreshConversation = GetConversation
