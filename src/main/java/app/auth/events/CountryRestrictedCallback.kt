/*
 * Routes a finished request's result back into CountryRestrictedViewModel: callbackType 0 reads a
 * Boolean, any other value reads a String.
 */
package app.auth.events

import app.keyboard.StringResource
import com.jalronex.application.R

class CountryRestrictedCallback(
    private val countryRestrictedViewModel: CountryRestrictedViewModel,
    private val callbackType: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (callbackType) {
            0 -> { // subscribe success
                val emailValid = result as Boolean
                if (emailValid) {
                    countryRestrictedViewModel.emitUiEvent(NavigateBackAction)
                } else {
                    // A false result shows an error under the email field instead of leaving the
                    // screen.
                    countryRestrictedViewModel.emailError.value = StringResource(R.string.common_respond_and_wait_correct_email_message)
                }
            }
            else -> { // fetch email success
                val emailString = result as String
                // Blank emails are skipped, so the field keeps its current text.
                if (!emailString.isBlank()) {
                    countryRestrictedViewModel.dispatchEvent(EmailChangedEvent(emailString))
                }
            }
        }
    }
}
