/*
 * Requests a fresh one-time code, with success and failure callbacks.
 */
package app.auth.password


data class OtpResendClickedEvent(
    val onOtpResent: (Any?) -> Unit,
    val onError: (Throwable) -> Unit,
) : PasswordFlowEvent
