package app.callback

import Cq.l
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import hs.M_2
import hs.d_2
import hs.g_2
import hs.n_2

/**
 * Bridges task callbacks and call callbacks into one continuation; each callback resumes it once.
 */
class ContinuationCallback(val continuation: l<Any?>) :
    OnCompleteListener<Any?>, g_2<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val exception = task.j()
        // An exception takes precedence, so a failed task never reaches the other two branches.
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.m()) {
            continuation.a(null)
        } else {
            continuation.resumeWith(Result.success(task.k()))
        }
    }

    override fun onFailure(call: d_2<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * When response.a.h() is false, the whole response is wrapped in a failure.
     */
    override fun onResponse(call: d_2<Any?>, response: M_2<Any?>) {
        if (response.a.h()) {
            continuation.resumeWith(Result.success(response.b))
        } else {
            continuation.resumeWith(Result.failure(n_2(response)))
        }
    }
}
