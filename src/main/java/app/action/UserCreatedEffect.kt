package app.action

import app.conversation.model.User
import app.core.ActionResult

/**
 * A user was created with the first message or conversation.
 */
internal data class UserCreatedEffect(val user: User, val result: ActionResult) : Event()
