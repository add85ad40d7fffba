package app.quariria

import ui.widgets.TextProvider
import app.state.BaseState

/**
 * Screen state for the email form, read through the selector properties above.
 */
data class AccountQuariRiaState(
    val email: String,
    val emailError: TextProvider?,
    val isContinueButtonEnabled: Boolean
) : BaseState()
