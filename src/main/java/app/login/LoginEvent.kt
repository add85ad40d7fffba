package app.login

import com.jalronex.application.ui.base.events.BaseEvent

/** What the login (enter-email) form sends LoginPresenter in its login mode. */
sealed interface LoginEvent : BaseEvent {
    /** The form is shown: the saved email and referral code are restored. */
    object StartScreen : LoginEvent

    data class EmailChanged(val newEmail: String) : LoginEvent

    /** Submits the email (and the referral code, when one is entered). */
    object ContinueClicked : LoginEvent

    /** Flags the entered email when it is not empty and not valid. */
    object ValidateEmailRequested : LoginEvent

    /** Opens the referral code field. */
    object ReferralCodeExpandClicked : LoginEvent

    data class ReferralCodeChanged(val newCode: String) : LoginEvent
}
