package app.action

/** Stores value as the kit's stored value (the push token) before a user exists. */
internal data class RenameConversation(val value: String) : InitialState()
