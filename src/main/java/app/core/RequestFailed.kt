package app.core

/** A request made for the screen (a postback, fields, metadata) failed. */
data class RequestFailed(val error: Throwable) : ConversationKitEvent()
