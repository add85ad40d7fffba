package app.password

import com.jalronex.domain.entities.data.validate.PasswordValidationData

/** The password screen's content names its events PasswordEvent; they are the screen's events. */
typealias PasswordEvent = ConsentChangeEvent

/** The password field gained or lost focus. */
internal data class PasswordFocusChangedEvent(val hasFocus: Boolean) : ConsentChangeEvent

/** The terms-of-use / privacy box was ticked or cleared. */
internal data class TermsCheckedChangeEvent(val checked: Boolean) : ConsentChangeEvent

/** A policy link was tapped: the terms of use when [isTerms], else the privacy policy. */
internal data class PolicyLinkClickedEvent(val isTerms: Boolean) : ConsentChangeEvent

/** The custody terms box was ticked or cleared. */
internal data class CustodyCheckedChangeEvent(val checked: Boolean) : ConsentChangeEvent

/** The best execution policy box was ticked or cleared. */
internal data class ExecutionCheckedChangeEvent(val checked: Boolean) : ConsentChangeEvent

/** The custody terms link was tapped. */
internal object CustodyLinkClickedEvent : ConsentChangeEvent

/** The best execution policy link was tapped. */
internal object BestExecutionLinkClickedEvent : ConsentChangeEvent

/** Save was tapped: the password is checked and submitted with the accepted agreements. */
internal object AgreementsRequestEvent : ConsentChangeEvent

/** Back was pressed on the screen. */
internal object BackPressedEvent : ConsentChangeEvent

/** The keyboard was shown or hidden (the view model takes no action on it). */
internal data class KeyboardVisibilityChangedEvent(val visible: Boolean) : ConsentChangeEvent

/** The view model's name for [OpenUrl]: opens the policy page. */
internal typealias OpenUrlEffect = OpenUrl

/**
 * The entered password and its repetition are submitted, with the versions of the agreements the
 * user accepted (null where the scenario shows no such row, or the agreements never loaded).
 */
internal data class ConsentSubmission(
    val password: String,
    val passwordRepeat: String,
    val termsOfUseVersion: Int?,
    val privacyPolicyVersion: Int?,
    val custodyTermsVersion: Int?,
    val bestExecutionVersion: Int?,
) : SettingsMarker

/** The password rules' result in the form the view model tests it. */
internal fun PasswordValidationData.isValid(): Boolean = isValid
