package app.quariria

import app.keyboard.TextResolver as TextProvider
import app.state.BaseState

/**
 * Screen state for the email form, read through the selector properties above.
 */
data class AccountQuariRiaState(
    val email: String,
    val emailError: TextProvider?,
    val isContinueButtonEnabled: Boolean
) : BaseState() {

    /**
     * The view model's form of the state: an Invalid result shows its text as the field's error, and
     * a valid e-mail enables continue.
     */
    constructor(email: String, emailValidationResult: EmailValidationResult?, isEmailValid: Boolean) :
        this(email, emailValidationResult?.text, isEmailValid)

    /** Typing: continue follows whether the e-mail is valid. */
    fun copy(isEmailValid: Boolean) = copy(isContinueButtonEnabled = isEmailValid)

    /** Focus left the field: the check's result becomes the field's error (none for Idle). */
    fun copy(emailValidationResult: EmailValidationResult) = copy(emailError = emailValidationResult.text)

    /** The compiled reducers' names: error for the field's error. */
    fun copy(error: TextProvider?, isContinueButtonEnabled: Boolean) =
        copy(emailError = error, isContinueButtonEnabled = isContinueButtonEnabled)
}
