package app.conversation3

import app.action.Event
import app.action.SessionState2

/** An access level's processor: turns an action into the effect it had. */
interface ActionHandler {
    suspend fun process(action: SessionState2): Event?
}
