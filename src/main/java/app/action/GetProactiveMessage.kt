package app.action

/** Looks up the stored proactive message proactiveMessageId. */
internal data class GetProactiveMessage(val proactiveMessageId: Int) : InitialState()
