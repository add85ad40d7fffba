package result

/**
 * The outcome of one token call: an answer the server gave ([ApiResponse]) or a failure
 * ([ApiResult]: the server refused it, the network failed, or the answer could not be read).
 */
sealed class TokenOutcome
