package result

/** A call that failed: [ServerError], [NetworkError] or [InternalError]. */
sealed class ApiResult : TokenOutcome()
