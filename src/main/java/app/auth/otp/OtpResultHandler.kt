/*
 * Applies an OTP request result to the view model, choosing the handling by the numeric kind fixed
 * at construction. Kind 0 casts the value to ForgotPasswordOtpData, while kind 1 and any kind
 * above 4 cast it to Throwable. Success and failure branches set resendAvailableAt or
 * cooldownEndsAt, start a countdown and, on failure, show the error message as an effect. Kinds 2
 * and 3 only flip the verify and calling flags; kind 2 also emits ResendOtpEffect. Kind 4 clears
 * the OTP and closes the screen.
 */
package app.auth.otp

import app.error3.NetworkFailure
import app.error3.NullableLongDescription
import app.error3.ServerError
import app.error3.ServiceUnavailableError
import app.error3.UnknownError
import app.error3.ValidationFailure
import com.jalronex.domain.entities.data.password.ForgotPasswordOtpData
import effects.MessageEffect

/**
 * Handles the success and failure results of the OTP requests of [viewModel]; [kind] selects the result.
 */
internal class OtpResultHandler(
    private val viewModel: OtpViewModel,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The OTP expiry time becomes resendAvailableAt, an OTP countdown starts, and
                // resend stays disabled.
                val data = value as ForgotPasswordOtpData
                viewModel.resendAvailableAt = data.otpExpireAt
                viewModel.startCountdown(isOtpCountdown = true)
                viewModel.updateState { (it as ForgotPasswordOtpState).copy(isResendEnabled = false) }
            }

            1 -> {
                val t = value as Throwable
                // A throwable that matches neither branch is dropped with no state change.
                when {
                    t is NullableLongDescription -> {
                        // A null value becomes 0L before the non-OTP countdown starts.
                        viewModel.resendAvailableAt = t.value ?: 0L
                        viewModel.startCountdown(isOtpCountdown = false)
                        viewModel.sendEffect(MessageEffect(t.message))
                    }

                    t is NetworkFailure -> {
                        viewModel.isVerifyInFlight = true
                        viewModel.emitEvent(OtpExpiredEffect)
                    }
                }
            }

            2 -> {
                viewModel.isVerifyInFlight = false
                viewModel.isOtpCalling = true
                viewModel.emitEvent(ResendOtpEffect)
            }

            3 -> {
                viewModel.isVerifyInFlight = true
                viewModel.isOtpCalling = false
            }

            4 -> {
                viewModel.otpDelegate.value = ""
                viewModel.sendAction(CloseEffect)
            }

            else -> {
                // Every kind outside 0 to 4 lands here, and the OTP text is cleared before any
                // error type is examined.
                val t = value as Throwable
                viewModel.otpDelegate.value = ""
                when {
                    t is NullableLongDescription -> {
                        viewModel.cooldownEndsAt = t.value ?: 0L
                        viewModel.startCountdown(isOtpCountdown = true)
                        viewModel.sendEffect(MessageEffect(t.message))
                    }

                    t is ValidationFailure -> {
                        // A validation failure reuses the current resend time as the cooldown end.
                        viewModel.cooldownEndsAt = viewModel.resendAvailableAt
                        viewModel.startCountdown(isOtpCountdown = false)
                        viewModel.sendEffect(MessageEffect(t.message))
                    }

                    t is ServiceUnavailableError -> {
                        viewModel.sendEffect(MessageEffect(t.message))
                    }

                    // Only these errors re-enable resend; a service-unavailable error shows its
                    // message but leaves isResendEnabled as it was.
                    t is ServerError || t is UnknownError || t is NetworkFailure -> {
                        viewModel.sendEffect(MessageEffect(t.message))
                        viewModel.updateState { (it as ForgotPasswordOtpState).copy(isResendEnabled = true) }
                    }
                }
            }
        }
    }
}
