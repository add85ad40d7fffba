/*
 * Immutable state for the email step: typed email, its error, continue flag and referral fields.
 */
package app.auth.email

import app.keyboard.TextResolver
import app.state.BaseState

data class AuthStartEmailState(
    val email: String,
    val emailError: TextResolver?,
    val isContinueEnabled: Boolean,

    val isReferralVisible: Boolean,
    val isReferralExpanded: Boolean,
    val referralCode: String
) : BaseState()
