package errors

/** A call of the chat user's processor made while no user exists (none logged in or kept). */
class UserNotFoundException : Exception("No chat user exists")
