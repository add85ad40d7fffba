/*
 * Runs a suspending Retrofit call and turns it into a Result: headers paired with the body on
 * success, otherwise an HttpStatusError or the caught exception, while cancellation is rethrown.
 */
package app.support2

import java.util.concurrent.CancellationException
import okhttp3.Headers
import retrofit2.Response
import errors.HttpStatusError as HttpErrorException

object CacheHeaders {

    suspend fun <T> useSuspending(
        block: suspend () -> Response<T>,
    ): Result<Pair<Headers, T>> = try {
        val response = block.invoke()
        // A successful response with a null body also goes to the error branch, which carries its
        // status code.
        val body = response.body().takeIf { response.isSuccessful }
        when {
            body != null -> {
                Result.success(response.headers() to body)
            }
            else -> {
                val ex = HttpErrorException(response.code(), response.errorBody()?.use { it.string() })
                Result.failure(ex)
            }
        }
    } catch (t: CancellationException) {
        throw t
    } catch (t: Exception) {
        Result.failure(t)
    }
}
