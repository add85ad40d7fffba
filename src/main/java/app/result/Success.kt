package app.result

internal data class Success(val body: Unit) : LoggingResult()
