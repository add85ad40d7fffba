/*
 * Carries the ProactiveMessage whose notification was shown, as a ResultUnwrapper.
 */
package app.conversation.model

import app.support2.ResultUnwrapper

data class NotificationHasBeenDisplayed(val proactiveMessage: ProactiveMessage) : ResultUnwrapper()
