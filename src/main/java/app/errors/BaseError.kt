package app.errors

/**
 * An input error that the trade forms report to analytics, carrying its shown message.
 */
abstract class BaseError(val message: String)
