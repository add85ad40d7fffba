package consentsstate

import app.analytics.AnalyticsTracker
import app.state.BaseState
import app.usecases.ConsentUseCase
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/*
 * The consents flow (ConsentsActivity): the terms of use and then the privacy policy, each shown
 * as a notice and accepted in its document sheet, until both stand accepted.
 */

/** What the consents flow tells its activity. */
sealed interface ConsentsEffect : UiEvent

/** The terms of use are not accepted yet: the notice that leads to their sheet. */
data object ShowTermsNotice : ConsentsEffect

/** The privacy policy is not accepted yet: the notice that leads to its sheet. */
data object ShowPrivacyNotice : ConsentsEffect

/** Both documents stand accepted. */
data object ConsentsCompleted : ConsentsEffect

/** The terms of use's document screen. */
data object OpenTermsOfService : ConsentsEffect

/** The privacy policy's document screen. */
data object OpenPrivacyPolicy : ConsentsEffect

/** Checks which document still needs accepting. */
class LoadConsents : BaseEvent

/** A document sheet accepted its document: the next one is checked. */
data object AcceptConsents : BaseEvent

/** The consents flow shows nothing of its own: its state carries no values. */
data object ConsentsFlowState : BaseState()

/**
 * Asks the consent mediator which document is still to accept and sends the notice for it (terms
 * first), or ConsentsCompleted once both are accepted. A sheet's acceptance checks again.
 */
class ConsentsViewModel(
    consentInteractor: AnalyticsTracker,
    consentSource: BaseState = ConsentsFlowState,
) : BaseViewModel(consentInteractor, consentSource) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is LoadConsents, AcceptConsents -> launchCoroutine(event) { checkConsents() }.start()
        }
    }

    private suspend fun checkConsents() {
        val mediator = (interactor as ConsentUseCase).consentMediator
        emitUiEvent(
            when {
                !mediator.isTermsOfUseAccepted() -> ShowTermsNotice
                !mediator.isPrivacyPolicyAccepted() -> ShowPrivacyNotice
                else -> ConsentsCompleted
            }
        )
    }
}
