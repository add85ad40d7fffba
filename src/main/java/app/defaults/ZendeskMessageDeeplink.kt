package app.defaults

/** A link that the app knows how to open, kept in DeeplinkHolder. */
sealed interface AppDeeplink

/** The support chat's message link (exampleapp://zendesk-message/message...): opens the messenger. */
data object ZendeskMessageDeeplink : AppDeeplink
