package app.authentication.error

/**
 * Sealed, so all subclasses share this package and module; message is never null.
 */
internal sealed class AuthenticationException(override val message: String) : Exception(message)
