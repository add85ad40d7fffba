/*
 * Fetches the error response's description, yielding an empty string when none exists.
 */
package app.errors2

import com.jalronex.domain.entities.network.error.ErrorResponse

internal suspend fun ErrorInterceptor.errorDescription(
    response: ErrorResponse
): String {
    val error = fetchDescription(response)
    return error?.description.orEmpty()
}
