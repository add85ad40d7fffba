/*
 * Reducer for OTP errors: sets error to the throwable's message, or null if it has none, and
 * disables continue.
 */
package app.otp

import app.keyboard.ErrorText

internal class ErrorStateReducer(
    val errorEvent: ErrorEvent,
    val variant: Int
) : Function1<OtpState, OtpState> {
    override fun invoke(state: OtpState): OtpState {
        val errorText = errorEvent.throwable.message?.let { ErrorText(it) }

        when (variant) {
            // Variants 0, 1, 4 and 5 also disable input; the rest leave isInputEnabled unchanged.
            0, 1, 4, 5 -> {
                return state.copy(
                    error = errorText,
                    isInputEnabled = false,
                    isContinueButtonEnabled = false
                )
            }
            else -> {
                return state.copy(error = errorText, isContinueButtonEnabled = false)
            }
        }
    }
}
