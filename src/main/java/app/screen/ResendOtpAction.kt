/*
 * Requests a new code for the stored phone section, sets the cooldown from the returned timestamp
 * in epoch milliseconds, and then restarts the resend timer.
 */
package app.screen

import app.account.ResendOtpViewModel

class ResendOtpAction(
    private val provider: OtpViewModel
) {

    suspend operator fun invoke() {
        (provider.interactor as ResendOtpViewModel).run {
            resendPhoneOtp(phoneSectionUuid).let { newResendTimestamp ->
                provider.setCooldown(newResendTimestamp.toEpochMillis())
            }
            provider.startResendTimer(true)
        }
    }

}
