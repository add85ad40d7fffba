package app.error3

/** A failure whose message the request's own callback shows, so the common error handling leaves it alone. */
open class HandledError(message: String? = null) : Exception(message)
