package app.result

/**
 * The outcome of sending the collected logging entries: [Success], [Failure] (the server's answer)
 * or [Error] (the call itself failed).
 */
internal sealed class LoggingResult
