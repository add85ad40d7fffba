/*
 * Resumes one CancellableContinuation from either a completed Google Play services Task or a
 * Retrofit call, turning each outcome into a success value, a failure or a cancellation. A
 * continuation resumes only once, so each instance serves one completion.
 */
package app.callback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ContinuationCallback(val continuation: CancellableContinuation<Any?>) :
    OnCompleteListener<Any?>, Callback<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // The exception wins over isCanceled; a canceled task that has no exception cancels the
        // continuation with no cause.
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * When the response is not successful, the whole response is wrapped in a failure.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            // The body can be null even on a successful response.
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }
}
