/*
 * Handles the web SDK's events. It fetches an access token on launch or expiry, tracks which
 * verification stage is open, and reports a drop-off when the screen closes mid-stage. A matching
 * completion clears the stage, so a drop-off is reported only for a stage that started and did not
 * finish.
 */
package app.sumsub.webview

import app.analytics.AnalyticsTracker
import app.mediator.AccountSetupUseCase
import app.viewmodel5.LogoutViewModel
import app.actions.LambdaDispatcher
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.enums.analytics.AnalyticType
import app.dispatchers.AppDispatchers
import eventcallbacks.LambdaDispatcherWithParam
import app.state.BaseState

class SumsubWebViewModel(
    appDispatchers: AppDispatchers,
    actionHelper: AnalyticsTracker,
    initState: BaseState,
) : LogoutViewModel(appDispatchers, actionHelper, initState) {
    /** Stage name awaiting completion; value read and reset on DropoffEvent. */
    private var pendingStageName: String? = null

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a TokenEvent throws ClassCastException here.
        event as TokenEvent
        when (event) {
            is LaunchEvent -> launchCoroutine(event) { (interactor as AccountSetupUseCase).sumsubMediator.getAccessToken() }
                .launchWithSuccessHandler(LambdaDispatcher(8, this)::invoke)
            is TokenExpiredEvent -> launchCoroutine(event) { (interactor as AccountSetupUseCase).sumsubMediator.getAccessToken() }
                .apply { enabled = false }
                .launchWithSuccessHandler(LambdaDispatcherWithParam(29, this, event))
            is StepInitiatedEvent -> pendingStageName = event.stageName
            is StepCompletedEvent -> {
                // A completion for a different stage leaves the pending one in place.
                if (pendingStageName == event.stageName) pendingStageName = null
            }
            is ApplicantSubmittedEvent -> emitUiEvent(SubmittedState)
            is DropoffEvent -> {
                val stage = pendingStageName
                // The stage is cleared before tracking, so a repeated drop-off reports nothing.
                pendingStageName = null
                if (stage != null) {
                    val analytics = (interactor as AccountSetupUseCase).analyticsManager
                    // Example: a pending "selfie" tracks kyc_dropoff_selfie, plus
                    // kyc_dropoff_stage with stage=selfie.
                    analytics.track("kyc_dropoff_$stage", null, AnalyticType.APPSFLYER)
                    analytics.track("kyc_dropoff_stage", mapOf("stage" to stage), AnalyticType.CUSTOMER_IO)
                }
                // Dismissal is emitted whether or not a stage was pending.
                emitUiEvent(DismissedState)
            }
        }
    }
}
