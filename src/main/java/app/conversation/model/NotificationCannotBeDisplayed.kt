/*
 * ResultUnwrapper subtype carrying the Throwable that explains why a notification could not be
 * displayed.
 */
package app.conversation.model

import app.support2.ResultUnwrapper

data class NotificationCannotBeDisplayed(val reason: Throwable) : ResultUnwrapper()
