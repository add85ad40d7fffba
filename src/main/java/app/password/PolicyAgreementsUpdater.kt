/*
 * Mirrors AgreementsStateUpdater for PasswordCreationViewModel: kind 0 copies a state with the
 * presenter's repeat-mismatch error, and any other kind stores the agreements and their terms,
 * privacy, custody and best-execution URLs on the presenter, then returns Unit.
 */
package app.password

import com.jalronex.domain.entities.data.consent.agreements.AgreementsData

class PolicyAgreementsUpdater(
    private val presenter: PasswordCreationViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as PasswordCreateState).copy(repeatErrorStringId = presenter.repeatMismatchError())
        else -> {
            val agreements = p1 as AgreementsData
            presenter.agreements = agreements
            presenter.termsUrl = agreements.termsOfUseUrl
            presenter.privacyUrl = agreements.privacyPolicyUrl
            presenter.supportUrl = agreements.custodyTermsAndConditionsUrl
            presenter.helpUrl = agreements.bestExecutionPolicyUrl
            Unit
        }
    }
}
