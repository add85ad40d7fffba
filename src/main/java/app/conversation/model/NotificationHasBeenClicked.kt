/*
 * ResultUnwrapper subtype holding the proactive message whose notification was clicked.
 */
package app.conversation.model

import app.support2.ResultUnwrapper

data class NotificationHasBeenClicked(
    val proactiveMessage: ProactiveMessage,
) : ResultUnwrapper()
