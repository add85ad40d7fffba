/*
 * Handles the consents sheet's events: it loads the agreements for the chosen document and emits
 * the document's URL, marks the document as scrolled to the end, and sends acceptance of the
 * loaded version. The load functions write the version fields and the accept requests read them,
 * so an acceptance sends whatever version the last load stored, or 0 if none ran. Remote calls run
 * through launchCoroutine, and their results reach the sheet as UI events.
 */
package app.consents

import app.analytics.AnalyticsTracker
import app.interactor.ConsentsInteractor
import effects.LoadingState
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent

class ConsentsViewModel(
    analyticsTracker: AnalyticsTracker,
    state: BaseState,
) : BaseViewModel(analyticsTracker, state) {

    /**
     * Stays 0 until a load stores the value from getAgreements; a null version there is also
     * stored as 0.
     */
    var privacyPolicyVersion: Int = 0
    var termsOfUseVersion: Int = 0

    override fun onEvent(event: BaseEvent) {
        when (val consentsEvent = event as ConsentsEvent) {
            is LoadConsentEvent -> {
                // The sheet sends needShowLoading false, so no loading effect is emitted before
                // its request.
                if (consentsEvent.needShowLoading) emitEffect(LoadingState(true))
                launchCoroutine(consentsEvent) {
                    when (consentsEvent.type) {
                        ConsentsType.PrivacyPolicy -> loadPrivacyPolicy()
                        ConsentsType.TermsOfUse -> loadTermsOfUse()
                    }
                }.apply {
                    enabled = false
                }
                    // The error callback turns the common loading effect off.
                    .launchWithErrorHandler(null) { emitEffect(LoadingState(false)) }
            }

            is FetchChallengesContinuation -> updateState { (it as ConsentsState).copy(isScrolledToEnd = true) }
            is AddressInteractionEffect -> {
                // Sends the stored privacyPolicyVersion; PrivacyPolicyAccepted is emitted only on
                // success, which makes the sheet dismiss and notify its listener.
                launchCoroutine(consentsEvent) {
                    (interactor as ConsentsInteractor).usersRepository.sendUsersPrivacyPolicy(privacyPolicyVersion)
                }.apply {
                    enabled = false
                }.launchWithSuccessHandler { emitUiEvent(PrivacyPolicyAccepted) }
            }

            is AddUserEvent -> {
                launchCoroutine(consentsEvent) {
                    (interactor as ConsentsInteractor).usersRepository.sendUsersTermsOfUse(termsOfUseVersion)
                }.apply {
                    enabled = false
                }.launchWithSuccessHandler { emitUiEvent(TermsOfUseAccepted) }
            }

            is BuyEvent -> emitEffect(LoadingState(false))
        }
    }

    suspend fun loadPrivacyPolicy() {
        (interactor as ConsentsInteractor).usersRepository.getAgreements().apply {
            this@ConsentsViewModel.privacyPolicyVersion = this.privacyPolicyVersion ?: 0
            // A null URL becomes an empty string, and the effect is emitted anyway.
            val url = this.privacyPolicyUrl.orEmpty()
            emitUiEvent(LoadConsentEffect(url))
        }
    }

    suspend fun loadTermsOfUse() {
        (interactor as ConsentsInteractor).usersRepository.getAgreements().apply {
            // Works like loadPrivacyPolicy: it fetches the whole agreements but keeps only the
            // terms of use version and URL.
            this@ConsentsViewModel.termsOfUseVersion = this.termsOfUseVersion ?: 0
            val url = this.termsOfUseUrl.orEmpty()
            emitUiEvent(LoadConsentEffect(url))
        }
    }
}
