package app.action

/** Forgets the conversation the app last started (its id is kept as the stored name). */
internal data class ClearConversation(val conversationId: String) : InitialState()
