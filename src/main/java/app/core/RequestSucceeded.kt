package app.core

/** A request made for the screen (a postback, fields, metadata) succeeded with value. */
data class RequestSucceeded(val value: Any?) : ConversationKitEvent()
