/*
 * Keeps the agreement received through DataEvent and turns terms events into state changes and
 * effects. DataEvent fills the title, version and content. EnableButtonEvent turns the accept
 * button on. AgreeEvent records acceptance through the consent repository and emits
 * AgreementAccepted for the sheet only if that call succeeds. Every event handled here must be a
 * TermsEvent, or the cast throws.
 */
package app.ui.binding

import androidx.compose.ui.text.AnnotatedString
import app.analytics.AnalyticsTracker
import app.rates2.ConsentRepositoryImpl
import app.state.BaseState
import app.ui.base.AppEvent
import app.ui.base.ConsentHolder
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.terms.Agreement

internal class TermsViewModel(
    interactor: AnalyticsTracker,
    state: BaseState
) : BaseViewModel(
    interactor,
    state
) {
    /**
     * Null until the first DataEvent arrives; AgreeEvent does nothing while it stays null.
     */
    private var agreement: Agreement? = null

    override fun handleEvent(event: BaseEvent) {
        when (val termsEvent = (event as TermsEvent)) {
            is DataEvent -> {
                this.agreement = termsEvent.agreement
                updateState {
                    // Assumes the current state is a TermsState; otherwise the cast throws.
                    val state = it as TermsState
                    state.copy(
                        title = termsEvent.agreement.policyHeader,
                        version = termsEvent.agreement.currentVersion.toString(),
                        content = AnnotatedString(agreement!!.content.toString())
                    )
                }
            }

            is AgreeEvent -> {
                val agreement = agreement ?: return
                val request = launchCoroutine(termsEvent) {
                    // The tracker must also be an AppEvent and a ConsentHolder, or these casts
                    // throw.
                    val consent = (interactor as AppEvent) as ConsentHolder
                    (consent.repository as ConsentRepositoryImpl).acceptAgreement(
                        agreement.agreementType,
                        agreement.currentVersion
                    )
                }
                request.enabled = false
                // The effect is emitted only when the acceptance call succeeds.
                request.launchWithSuccessHandler {
                    emitUiEvent(
                        AgreementAccepted(agreement)
                    )
                }
            }

            is EnableButtonEvent -> {
                updateState {
                    (it as TermsState).copy(
                        isButtonEnabled = true
                    )
                }
            }
        }
    }
}
