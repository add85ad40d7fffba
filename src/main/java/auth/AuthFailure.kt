package auth

/** The user's token was refused before any request was sent (it has expired). */
class AuthFailure : Exception("The user's token has expired")
