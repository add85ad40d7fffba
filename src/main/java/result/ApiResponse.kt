package result

/** A call the server answered with success ([Success]). */
sealed class ApiResponse : TokenOutcome()
