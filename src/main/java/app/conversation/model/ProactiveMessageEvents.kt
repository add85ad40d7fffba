package app.conversation.model

/** A proactive message was sent to the device, declared as NotificationHasBeenDisplayed. */
typealias ProactiveMessageSent = NotificationHasBeenDisplayed

/** A proactive message was opened, declared as NotificationHasBeenClicked. */
typealias ProactiveMessageOpened = NotificationHasBeenClicked

/** A proactive message was replied to, declared as ConversationHasBeenRepliedTo. */
typealias ProactiveMessageRepliedTo = ConversationHasBeenRepliedTo
