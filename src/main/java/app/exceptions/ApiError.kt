package app.exceptions

/**
 * An error the API answered with: [message] is the response's JSON error body (its "code" names
 * the error), which the callers parse.
 */
open class ApiError(message: String?) : Exception(message)

/** The API refused the request's input. */
class ValidationError(message: String?) : Exception(message)

/** The API refused the caller access to what it asked for. */
class AccessDeniedError(message: String?) : Exception(message)
