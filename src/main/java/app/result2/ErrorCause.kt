package app.result2

/** The base of this package's failed results ([ErrorResult]: a code and a message). */
abstract class ErrorCause
