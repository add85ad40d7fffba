package app.effect

import app.action.GuestAccessLevel
import app.action.UserAccessLevel
import app.conversation.model.User

/** Builds the store's access levels: the app's own before login, a user's after it. */
internal interface AccessLevelFactory {
    fun createGuestAccessLevel(): GuestAccessLevel

    fun createUserAccessLevel(user: User): UserAccessLevel
}
