/*
 * Serves as a function object whose kind picks its role: kind 0 is a state reducer that copies a
 * PasswordCreateState with the repeat-password error recomputed by the view model, and any other
 * kind stores loaded agreements and their four URLs on the view model.
 */
package app.password

import com.jalronex.domain.entities.data.consent.agreements.AgreementsData

class AgreementsStateUpdater(
    private val viewModel: PasswordCreateViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as PasswordCreateState).copy(repeatErrorStringId = viewModel.repeatPasswordError())
        else -> {
            val agreements = p1 as AgreementsData
            viewModel.agreements = agreements
            viewModel.termsOfUseUrl = agreements.termsOfUseUrl
            viewModel.privacyPolicyUrl = agreements.privacyPolicyUrl
            viewModel.custodyTermsUrl = agreements.custodyTermsAndConditionsUrl
            viewModel.bestExecutionUrl = agreements.bestExecutionPolicyUrl
            // Returns Unit, because storing agreements produces no new state.
            Unit
        }
    }
}
