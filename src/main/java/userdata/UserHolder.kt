package userdata

import app.conversation.model.User

/**
 * The signed-in chat user, kept in memory for the realtime client and the store.
 */
class UserHolder(@Volatile var user: User)
