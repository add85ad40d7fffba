package apicall

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs [call] on the IO dispatcher. Its body comes back as a success; a failure, or an answer
 * outside 2xx (as an HttpException), comes back as a failed Result. Cancellation still propagates.
 */
suspend fun <T> flowIo(call: suspend () -> Response<T>): Result<T> = withContext(Dispatchers.IO) {
    try {
        val response = call()
        if (!response.isSuccessful) throw HttpException(response)
        @Suppress("UNCHECKED_CAST")
        Result.success(response.body() as T)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
