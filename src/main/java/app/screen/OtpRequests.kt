package app.screen

import app.flow.CoroutineEventHandler
import kotlinx.coroutines.Job

/** A request of the OTP screen: onResult starts it, its result to [success] or its failure to [failure]. */
class OtpRequest(private val handler: CoroutineEventHandler) {
    fun onResult(success: (Any?) -> Unit, failure: (Throwable) -> Unit): Job =
        handler.launchWithErrorHandler(success, failure)
}
