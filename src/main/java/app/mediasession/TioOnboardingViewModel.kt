/*
 * Handles screen events by requesting the Tio reward when TioOnboardingEvent arrives, and ignores
 * every other event.
 */
package app.mediasession

import com.jalronex.application.ui.base.events.BaseEvent
import app.api.RewardsApi
import app.core.Dependencies
import app.data.AppDependencies
import app.flow3.IndexedFlow
import app.mediasession.lambda.SwitchLambda
import app.flow.launchRequest
import app.state.BaseState
import app.viewmodel5.BaseViewModel

class TioOnboardingViewModel(
    application: Dependencies,
    initialState: BaseState
) :
    BaseViewModel(application, initialState) {

    /** The interactor the screen was built with (app.data.AppDependencies). */
    val dependencies: Dependencies
        get() = interactor

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is TioOnboardingEvent -> {
                // Both casts throw unless the interactor is AppDependencies whose tioRepository is
                // a RewardsApi.
                val rewardTio = ((dependencies as AppDependencies).tioRepository as RewardsApi).getTioReward()
                val request = launchRequest(event, IndexedFlow(rewardTio, 0))
                request.enabled = false
                // The result goes to a SwitchLambda of kind 9, which receives this view model.
                request.onSuccess(SwitchLambda(9, this))
            }
        }
    }
}
