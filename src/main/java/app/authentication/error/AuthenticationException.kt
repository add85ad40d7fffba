package app.authentication.error

/**
 * Why a field's value is refused (see app.card.result.Failure); message is never null.
 */
abstract class AuthenticationException(override val message: String) : Exception(message)
