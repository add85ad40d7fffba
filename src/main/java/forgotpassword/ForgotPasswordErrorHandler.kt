package forgotpassword

import effects.MessageEffect
import app.error3.UnknownError

/**
 * Reacts to the result of a forgot-password request: [mode] 0 handles success, any other value
 * handles the thrown error.
 */
internal class ForgotPasswordResultHandler(
    private val viewModel: RecoveryViewModel,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> viewModel.sendEvent(ShowMobileAuthResult)
            else -> {
                // In error mode the result must be a Throwable, otherwise the cast throws
                // ClassCastException.
                val e = result as Throwable
                // Only UnknownError is acted on: error state is cleared and its message shown.
                // Other errors are ignored.
                if (e is UnknownError) {
                    viewModel.sendEvent(ClearErrorEvent)
                    viewModel.showMessage(MessageEffect(e.message))
                }
            }
        }
    }
}

/** The forgot-password request's result handlers under the name RecoveryViewModel gives them. */
internal typealias ForgotPasswordErrorHandler = ForgotPasswordResultHandler
