/*
 * Works out which sign-up agreement state applies to the user, as a suspend function run in a
 * coroutine scope. It reads the interactor from the view model as an OnboardingStateChecker and
 * uses its feature toggle and consent repositories. It returns AgreementsPending, SingleAgreement,
 * MultipleAgreements or null.
 */
package app.convert

import app.rates2.ConsentRepositoryImpl
import repositories.FeatureToggleRepository
import app.flow3.IndexedFlow as MappedFlow
import app.flow.continuations3.OnboardingStateChecker
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.terms.Agreement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AgreementLoader(
    val viewModel: DashboardState
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val checker = viewModel.interactor as OnboardingStateChecker
        var agreements: List<Agreement> = emptyList()
        val featureToggleRepository = checker.featureToggleRepository as FeatureToggleRepository
        // first() suspends until the toggle flow emits, keeps only that first value and casts it
        // to Boolean; a non-Boolean value throws.
        val agreementsEnabled = MappedFlow(
            featureToggleRepository.observeToggle(FeatureToggles.SIGN_UP_AGREEMENTS.key),
            23
        ).first() as Boolean
        if (agreementsEnabled) {
            agreements = (checker.consentRepository as ConsentRepositoryImpl)
                .getRequiredSignUpAgreements()
        }
        // If the toggle is off, the list stays empty and this takes the size-0 branch. That branch
        // returns AgreementsPending only when the required agreements are not yet accepted, and
        // null otherwise. Two or more agreements all map to MultipleAgreements, which does not
        // carry the list.
        return when (agreements.size) {
            0 -> {
                val accepted = (checker.consentRepository as ConsentRepositoryImpl)
                    .hasAcceptedRequiredAgreements()
                if (!accepted) AgreementsPending else null
            }
            1 -> SingleAgreement(agreements.first())
            else -> MultipleAgreements
        }
    }
}
