/*
 * Deeplink effect that starts transfer confirmation; skipping the passcode defaults to true.
 */
package app.deeplink

data class StartTransferConfirmation(
    val code: String,
    val otpUuid: String,
    val walletUuid: String,
    val transactionUuid: String,
    val skipPasscode: Boolean = true
) : DeeplinkEffect
