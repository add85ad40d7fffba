/*
 * Loads either the terms of use or the privacy policy through the view model, chosen by the
 * event's consent type.
 */
package app.consents

class ContactMethodAction(
    private val transform: LoadConsentEvent,
    private val argument: ConsentsViewModel,
) {

    suspend operator fun invoke() {
        when (transform.type) {
            ConsentsType.TermsOfUse -> argument.loadTermsOfUse()
            ConsentsType.PrivacyPolicy -> argument.loadPrivacyPolicy()
        }
    }
}
