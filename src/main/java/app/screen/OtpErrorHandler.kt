/*
 * Handles the OTP screen's outcomes by mode, updating the view model's state, timers and messages.
 * Modes 1 and 2, and any mode above 3, expect a Throwable and throw otherwise. A
 * NullableLongDescription error sets cooldown and expiry from its value, or 0 when that value is
 * null.
 */
package app.screen

import app.account.ResendOtpViewModel
import app.error3.NullableLongDescription
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import effects.MessageEffect

class OtpErrorHandler(
    private val provider: OtpViewModel,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            // On success the resend callback is cleared before the screen is told to navigate on.
            0 -> {
                (provider.interactor as ResendOtpViewModel).resendCallback = null
                provider.sendEvent(OtpNavigationEffect)
            }

            // Input comes back on for any error. Besides NullableLongDescription, only server and
            // service-unavailable errors show a message; all others are silent.
            1 -> {
                val e = p1 as Throwable
                provider.updateState { state ->
                    (state as OtpState).copy(
                        isEnabled = true
                    )
                }
                if (e is NullableLongDescription) {
                    provider.setCooldown(e.value ?: 0L)
                    provider.setExpiryTime(e.value ?: 0L)
                    provider.startResendTimer(true)
                    provider.sendCommonEffect(MessageEffect(e.message))
                } else if (e is ServerError || e is ServiceUnavailableError) {
                    provider.sendCommonEffect(MessageEffect(e.message))
                }
            }

            2 -> {
                val e = p1 as Throwable
                if (e is NullableLongDescription) {
                    provider.setCooldown(e.value ?: 0L)
                    provider.setExpiryTime(e.value ?: 0L)
                    provider.startResendTimer(false)
                    provider.sendCommonEffect(MessageEffect(e.message))
                }
            }

            // Turns input off; the argument is ignored.
            3 -> {
                provider.updateState { state ->
                    (state as OtpState).copy(
                        isEnabled = false
                    )
                }
            }

            else -> {
                // Works like mode 2 but shows no message, and sets expiry before cooldown.
                val e = p1 as Throwable
                if (e is NullableLongDescription) {
                    provider.setExpiryTime(e.value ?: 0L)
                    provider.setCooldown(e.value ?: 0L)
                    provider.startResendTimer(false)
                }
            }
        }
    }
}
