/*
 * Acts as a callback that LoginPresenter builds with a fixed mode, so one class covers the
 * success, failure and state-mapping steps of the referral check. Modes 0 and 1 both send
 * NavigateBackAction first and return Unit. Any other mode returns a copied AuthStartEmailState.
 */
package app.auth.email

import effects.MessageEffect
import app.keyboard.ErrorText
import app.ui2.ErrorType
import app.removecards.CardItem
import app.error3.LongValueDescription
import app.action.OfferHolder
import app.passcode.LoginPresenter
import com.jalronex.domain.enums.referral.ReferralCodeStatus

/** Handles the referral check result (mode 0), its failure (mode 1) and the state update (other modes). */
class ReferralStatusHandler(
    private val host: LoginPresenter,
    private val code: String?,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (mode) {
            0 -> {
                val status = input as ReferralCodeStatus
                host.sendAction(NavigateBackAction)
                // Only NOT_APPLICABLE shows the error, and the result below is still sent with
                // isSessionCreated true for every status.
                if (status == ReferralCodeStatus.NOT_APPLICABLE) {
                    host.showMessage(MessageEffect(ErrorText("Referral code is invalid"), ErrorType.ERROR))
                }
                host.sendAction(host.email.value.let { SubmitResult(it, code, isSessionCreated = true, 0L) })
                return Unit
            }

            1 -> {
                val error = input as Throwable
                host.sendAction(NavigateBackAction)
                // CardItem or OfferHolder errors hide the referral field without sending a result.
                // Other errors only navigate back.
                if (error is CardItem || error is OfferHolder) {
                    host.updateState { (it as AuthStartEmailState).copy(isReferralVisible = false) }
                } else if (error is LongValueDescription) {
                    // Sends a failed result that carries the error's value in place of the 0L used
                    // on success.
                    host.sendAction(host.email.value.let { SubmitResult(it, code, isSessionCreated = false, error.value) })
                }
                return Unit
            }

            else -> {
                val state = input as AuthStartEmailState
                // Continue is enabled from the current e-mail and the code, with a null code
                // checked as an empty string.
                return state.copy(isContinueEnabled = host.isFormValid(host.email.value, code.orEmpty()))
            }
        }
    }
}
