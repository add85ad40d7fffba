package app.result

internal data class Failure(val errorMessage: String) : LoggingResult()
