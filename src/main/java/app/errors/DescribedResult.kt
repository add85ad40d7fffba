package app.errors

/**
 * A failure that the server described; its description is the message a screen shows.
 */
open class DescribedResult(description: String?) : Exception(description)
