package app.callback

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A request's result handed to a suspended caller; kind picks the body. The continuation is
 * resumed once: a second result is ignored.
 */
class SuccessCallback(
    private val kind: Int,
    private val owner: Any?,
    private val continuation: Continuation<Boolean>,
    private var resumed: Boolean = false
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (resumed) return
        resumed = true
        when (kind) {
            // The push registrar's sign-in succeeded.
            14 -> continuation.resume(true)
            // The push registrar's sign-in failed.
            15 -> continuation.resume(false)
        }
    }
}
