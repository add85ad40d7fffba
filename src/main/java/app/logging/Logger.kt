package app.logging

/** The push module's logger: a message under a tag, with its error (app.push3.PushErrorLogger writes the token and click errors to it). */
interface Logger {
    fun log(message: String, tag: String, throwable: Throwable?)
}
