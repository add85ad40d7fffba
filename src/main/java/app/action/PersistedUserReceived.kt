/*
 * Event carrying a User value, compared by that user.
 */
package app.action

import app.conversation.model.User

internal data class PersistedUserReceived(val user: User) : Event()
