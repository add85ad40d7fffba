package app.hunt.events

import app.viewmodel5.launchWithSuccess
import app.viewmodel5.createFlowHandler
import app.analytics.AnalyticsTracker
import app.flow3.IndexedFlow
import app.hunt.interactor.MelriZoInteractor
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.combine

class MelriZoEventHandler(
    analyticsTracker: AnalyticsTracker,
    baseState: BaseState
) : BaseViewModel(analyticsTracker, baseState) {

    /**
     * Only AppUserDtoCompanion is handled; any other event type fails this cast before the when is
     * reached.
     */
    override fun onEvent(event: BaseEvent) {
        event as AppUserDtoCompanion
        when (event) {

            is AppUserDtoCompanion -> {
                // The interactor must be a MelriZoInteractor, or this cast fails.
                val handler = (interactor as MelriZoInteractor)
                // IndexedFlow kind 1 passes on whether the hunt's status has KYC passed (the mapper's first Boolean).
                val statusFlow = IndexedFlow(handler.treasureHuntRepository.observeStatus(), 1)
                val isEventActiveFlow = handler.melriZoMediator.subscribeIsEventActive()
                // combine waits until all three flows have emitted once, then re-emits the latest
                // triple whenever any one of them changes.
                val walletFlow = handler.melriZoMediator.subscribeTioFoundList()
                // Hunt status, event activity and found list joined into a single state
                val combinedFlow0 = statusFlow
                    .combine(isEventActiveFlow) { status, isEventActive -> status to isEventActive }
                    .combine(walletFlow) { (status, isEventActive), foundList ->
                        Triple(status, isEventActive, foundList)
                    }

                // Each of the three flows gets its own handler for the same event and dispatches
                // its own results.
                createFlowHandler(
                    event = event,
                    flow = combinedFlow0
                ).apply {
                    enabledOnResume = false
                }.launchWithSuccess { confirmEvent ->
                    writeDispatch(confirmEvent = confirmEvent)
                }


                // Gathered rewards are collected apart from the triple, so they dispatch without
                // waiting on the others.
                val combinedFlow1 = handler
                    .melriZoMediator
                    .subscribeRewardsGathered()

                createFlowHandler(
                    event = event,
                    flow = combinedFlow1
                ).apply {
                    enabledOnResume = false
                }.launchWithSuccess { confirmEvent ->
                    writeDispatch(confirmEvent = confirmEvent)
                }


                val combinedFlow2 = handler
                    .melriZoMediator
                    .subscribeTioRewardList()

                createFlowHandler(
                    event = event,
                    flow = combinedFlow2
                ).apply {
                    enabledOnResume = false
                }.launchWithSuccess { confirmEvent ->
                    writeDispatch(confirmEvent = confirmEvent)
                }


            }

        }
    }

    /**
     * Hands a flow's value to its state mapper: the (found, active, rewards) triple to case 0, the
     * gathered amount to case 1, the reward list to case 2.
     */
    private fun writeDispatch(confirmEvent: Any?) {
        val caseIndex = when (confirmEvent) {
            is Triple<*, *, *> -> 0
            is String -> 1
            else -> 2
        }
        StateMapper(this, caseIndex).invoke(confirmEvent)
    }
}
