/*
 * Gathers what the redirect and 3DS result callbacks read at completion time: a host provider, a
 * logger, a completion action, an optional service connector, and retry and debug settings. It
 * also builds helpers and factories when it is constructed. RedirectStateLambda takes logger,
 * onRedirectCompleted and one of the two message sets from here. PaymentResultAction builds its
 * decline text from the companion constants.
 */
package app.payment.redirect

import app.auth.state.FloatAction
import app.checkout.error.Logger2
import app.checkout.error.LogDetailsImpl
import app.holder.CustomTabExecutorFactory
import app.host.HostProvider
import app.lifecycle.ServiceConnector
import app.payment.result.ProcessResultUseCase
import app.payment.utils.RedirectUtils
import app.webview.WebViewExecutorFactory

/**
 * Dependencies and user-facing messages for redirect payment flows and 3DS authentication
 * challenges.
 */
internal class PaymentRedirectController(
    val hostProvider: HostProvider,
    logger: LogDetailsImpl,
    val onRedirectCompleted: FloatAction,
    val redirectConfig: ServiceConnector?,
    val maxRetries: Int,
    val isDebug: Boolean,
) {
    /**
     * Typed as Logger2 but holds the LogDetailsImpl passed in, which is why callers can cast it
     * back to LogDetailsImpl to log product events.
     */
    val logger: Logger2 = logger
    /**
     * Built with the same logger instance the constructor received.
     */
    val processResultUseCase: ProcessResultUseCase = ProcessResultUseCase(logger)
    /**
     * These helpers are constructed anew for each controller instance, not shared between
     * controllers.
     */
    val utils: RedirectUtils = RedirectUtils()
    val webViewExecutorFactory: WebViewExecutorFactory = WebViewExecutorFactory()
    val customTabExecutorFactory: CustomTabExecutorFactory = CustomTabExecutorFactory()

    companion object {
        // Placed before a decline reason, with a space in between, and followed by
        // DECLINE_REASON_SUFFIX to form the declined error message.
        const val DECLINE_REASON_PREFIX = "Payment was declined. Decline reason:"
        const val DECLINE_REASON_SUFFIX = "."
        // Used on its own, with no suffix, when a declined result carries no reason.
        const val PAYMENT_DECLINE_MESSAGE = "Payment was declined"

        // Chosen by RedirectStateLambda only when the action type is exactly "3ds". Any other
        // action type gets REDIRECT_MESSAGES.
        val THREE_DS_MESSAGES =
            Messages(
                cancelled = "Payment authentication cancelled by user",
                dismissed = "Payment authentication challenge dismissed",
                noActivityContext = "3DS challenge requires an Activity context. " +
                    "Ensure the SDK is initialised with an Activity or a context that wraps an Activity " +
                    "(e.g. Fragment's requireContext()), not Application or Service context.",
                launchFailed =
                    "Payment authentication could not be started. Please try again. " +
                        "If the problem persists, contact support.",
            )

        val REDIRECT_MESSAGES =
            Messages(
                cancelled = "User cancelled the redirect flow.",
                dismissed = "Redirect flow was dismissed before completion.",
                noActivityContext =
                    "Redirect requires an Activity Context — wrap your call in an Activity-scoped context.",
                launchFailed =
                    "The payment redirect could not be started. " +
                        "Please try again. If the problem persists, contact support.",
            )
    }
}
