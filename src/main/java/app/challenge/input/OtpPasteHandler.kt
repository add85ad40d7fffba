/*
 * Handles pasted text for OTP entry. When the state is not loading, it keeps only the digit
 * characters. If their count equals the number of code boxes, it fills all boxes, clears the
 * error, submits and returns true. Otherwise it returns false and changes nothing.
 */
package app.challenge.input

import kotlinx.coroutines.flow.update

class OtpPasteHandler(
    private val viewModel: RememberMeChallengeViewModel
) : (String) -> Boolean {

    override fun invoke(clipboardText: String): Boolean {
        val stateFlow = viewModel.stateFlow
        if (!stateFlow.value.isLoading) {
            val digits = clipboardText.filter { it.isDigit() }
            // Example: "12 34-56" with six boxes yields six digits and is accepted; five digits
            // are rejected.
            if (digits.length == stateFlow.value.otpCodes.size) {
                stateFlow.update { state ->
                    state.copy(
                        otpCodes = digits.map { it.digitToInt() },
                        errorCode = null
                    )
                }
                viewModel.submitChallenge()
                return true
            }
        }
        return false
    }
}
