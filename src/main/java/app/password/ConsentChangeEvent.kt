package app.password

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the password-create screen: the entered passwords and the consent boxes.
 */
interface ConsentChangeEvent : BaseEvent {

    /** The names the screen's content (PasswordCreateContent) sends its events under. */
    companion object {
        fun PasswordChanged(password: String): ConsentChangeEvent = PasswordChangedEvent(password)
        fun RepeatPasswordChanged(password: String): ConsentChangeEvent = PasswordRepeatChangedEvent(password)
        fun PasswordFocusChanged(hasFocus: Boolean): ConsentChangeEvent = PasswordFocusChangedEvent(hasFocus)
        fun KeyboardVisibilityChanged(visible: Boolean): ConsentChangeEvent = KeyboardVisibilityChangedEvent(visible)
        fun ToggleConsents(checked: Boolean): ConsentChangeEvent = ConsentCheckedChangeEvent(checked)
        fun ToggleTermsPolicy(checked: Boolean): ConsentChangeEvent = TermsCheckedChangeEvent(checked)
        fun ToggleTermsOfCustody(checked: Boolean): ConsentChangeEvent = CustodyCheckedChangeEvent(checked)
        fun ToggleTermsOfExecution(checked: Boolean): ConsentChangeEvent = ExecutionCheckedChangeEvent(checked)

        /** The terms row's links in order: 0 the terms of use, 1 the privacy policy. */
        fun OpenTermsLink(index: Int): ConsentChangeEvent = PolicyLinkClickedEvent(isTerms = index == 0)
        val OpenTermsOfCustody: ConsentChangeEvent get() = CustodyLinkClickedEvent
        val OpenTermsOfExecution: ConsentChangeEvent get() = BestExecutionLinkClickedEvent
        val Save: ConsentChangeEvent get() = AgreementsRequestEvent
    }
}
