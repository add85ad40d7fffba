package app.result

internal data class Error(val cause: Throwable) : LoggingResult()
