/*
 * Runs a step-by-step flow whose steps and position live in ZenriRexState, read with getState and
 * changed with updateState. onEvent turns each UI event into analytics tracking, a state update or
 * navigation. The first ClaimRewardContinuation fills the steps from buildSteps. goNext and goBack
 * move currentStepIndex and call trackStepView, so each step that is reached gets tracked or gets
 * its own event dispatched. On DAY_PICKER, goNext builds the MoveToAmount result and dispatches it
 * as GoToAmount, and stepping back past the first step dispatches ButtonClickListenerFactory.
 */
package app.zenrirex

import com.jalronex.application.ui.base.events.BaseEvent
import app.common.StepUpdate
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import app.zenrirex.lambda.ActionLambda
import app.wallet.usecases.ZenriRexUseCase
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.analytics.AnalyticType
import effects.MessageEffect
import kotlinx.coroutines.flow.first

class ZenriRexViewModel constructor(
    dispatchers: AppDispatchers,
    override val interactor: ZenriRexUseCase,
    state: BaseState
) : BaseViewModel(dispatchers, interactor, state) {

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is Event.ErrorCause -> {
                interactor.analyticsManager.track("pre_mrkt_recur_buy_view", type = AnalyticType.FIREBASE)
            }

            is ClaimRewardContinuation -> {
                // Steps are built only once, so a repeated ClaimRewardContinuation cannot reset
                // currentStepIndex or the draft.
                if ((getState() as ZenriRexState).steps.isNotEmpty()) return
                // On success the built steps and event.crypto are stored together. On failure
                // ButtonClickListenerFactory is dispatched, which is the same event goBack sends
                // when leaving the flow.
                launchCoroutine(event) {
                    val steps = buildSteps(event.crypto)
                    return@launchCoroutine steps
                }.launchWithErrorHandler({ steps -> updateState { current -> (current as ZenriRexState).copy(steps = steps as List<ChallengesEvent>, draft = current.draft.copy(currency = event.crypto)) } }, { dispatchEvent(ButtonClickListenerFactory) })
            }

            is ImageGatheringInteractor -> {
                val currentState = (getState() as ZenriRexState)
                // The back tap is tracked, and StepUpdate(11) is applied, only on DAY_PICKER,
                // before goBack moves the index.
                if (currentState.steps.getOrNull(currentState.currentStepIndex) == ChallengesEvent.DAY_PICKER) {
                    interactor.analyticsManager.track("recurring_buy_monthly_day_back_tap", type = AnalyticType.FIREBASE)
                    updateState(StepUpdate(11))
                }
                goBack()
            }

            is AppUserDtoCompanion -> {
                interactor.analyticsManager.track("pre_mrkt_recur_buy_create_new_tap", type = AnalyticType.FIREBASE)
                goNext(event)
            }

            is ConfirmEvent2 -> {
                launchCoroutine(event) {
                    // Connectivity is read once with first(). The flag is stored and
                    // StepUpdate(12) applied only when connected; otherwise only the
                    // connection_required message is posted.
                    if (interactor.connectionRepository.connected.first()) {
                        interactor.analyticsManager.track("pre_mrkt_recur_buy_notify_tap", type = AnalyticType.FIREBASE)
                        interactor.preferenceStorage.putBoolean("rec_buy", true)
                        updateState(StepUpdate(12))
                    } else postEffect(MessageEffect(R.string.connection_required))
                }.apply { enabled = false }.launch()
            }

            is AsyncEvent -> {
                // The state update is applied before goNext runs, so goNext sees it.
                updateState(ActionLambda(1, event))
                goNext(event)
            }

            is DashboardEvent -> goBack()

            is BuyEvent -> {
                interactor.analyticsManager.track("recurring_buy_frequency_monthly_tap", type = AnalyticType.FIREBASE)
            }

            is AccountRepository -> goNext(event)

            is FetchChallengesContinuation -> updateState(ActionLambda(0, event))

            is ConfirmEvent -> {
                interactor.analyticsManager.track("recurring_buy_monthly_day_confirm_tap", type = AnalyticType.FIREBASE)
                goNext(event)
            }
        }
    }

    // Onboarding is shown only for users without recurring buys, currency selection only without a preselected crypto.
    private suspend fun buildSteps(crypto: Currency.Crypto?): List<ChallengesEvent> {
        // With the toggle off the flow has only PRELAUNCH. From there goNext finds index 1 out of
        // range and does nothing, while goBack dispatches ButtonClickListenerFactory.
        if (!interactor.featureToggleMediator.isLorlaTiaEnabled().first())
            return listOf(ChallengesEvent.PRELAUNCH)

        val steps = mutableListOf<ChallengesEvent>()
        val isZenriRexEmpty = interactor.isZenriRexListEmpty()
        // Example: an empty list and a null crypto give ONBOARDING, CURRENCY, FREQUENCY,
        // DAY_PICKER. A given crypto gives only FREQUENCY, DAY_PICKER.
        if (isZenriRexEmpty && crypto == null) steps.add(ChallengesEvent.ONBOARDING)
        if (crypto == null) steps.add(ChallengesEvent.CURRENCY)
        steps.add(ChallengesEvent.FREQUENCY)
        steps.add(ChallengesEvent.DAY_PICKER)
        return steps.toList()
    }

    fun trackStepView() {
        val currentState = (getState() as ZenriRexState)
        // An index outside the steps, such as on an empty list, makes this a no-op.
        when (currentState.steps.getOrNull(currentState.currentStepIndex) ?: return) {
            ChallengesEvent.ONBOARDING -> {
                // ONBOARDING and CURRENCY dispatch events instead of tracking, and PRELAUNCH does
                // nothing.
                dispatchEvent(DismissAction)
            }
            ChallengesEvent.CURRENCY -> dispatchEvent(ShowCryptoSelector)

            ChallengesEvent.FREQUENCY -> interactor.analyticsManager.track("recurring_buy_frequency_view", type = AnalyticType.FIREBASE)

            ChallengesEvent.DAY_PICKER -> interactor.analyticsManager.track("recurring_buy_monthly_day_view", type = AnalyticType.FIREBASE)

            ChallengesEvent.PRELAUNCH -> Unit
        }
    }

    fun goNext(event: Event) {
        val currentState = (getState() as ZenriRexState)
        // Every list buildSteps makes with the toggle on ends with DAY_PICKER. Here the flow hands
        // off to GoToAmount instead of incrementing the index.
        if (currentState.steps.getOrNull(currentState.currentStepIndex) == ChallengesEvent.DAY_PICKER) {
            launchCoroutine(event) {
                val draft = (stateFlow.first() as ZenriRexState).draft
                // requireNotNull throws when the draft lacks crypto or amount, so no MoveToAmount
                // is built and GoToAmount is not dispatched.
                val cryptoTicker = requireNotNull(draft.crypto)
                val euroFiat = interactor.fetchEuroRate() as Currency.Fiat
                val amount = requireNotNull(draft.amount)
                MoveToAmount(Frequency(amount.toInt()), cryptoTicker, euroFiat)
            }.launchWithSuccessHandler { dispatchEvent(it as GoToAmount) }
            return
        }

        val index = (getState() as ZenriRexState).currentStepIndex + 1
        // Example: with 2 steps at index 1, index 2 is not in 0 until 2, so nothing changes and
        // nothing is tracked.
        if (index in 0 until (getState() as ZenriRexState).steps.size) {
            updateState { current -> (current as ZenriRexState).copy(currentStepIndex = index) }
            trackStepView()
        }
    }

    fun goBack() {
        val index = (getState() as ZenriRexState).currentStepIndex - 1
        // At index 0 the new index is -1, which is out of range, so ButtonClickListenerFactory is
        // dispatched instead of moving.
        if (index in 0 until (getState() as ZenriRexState).steps.size) {
            updateState { current -> (current as ZenriRexState).copy(currentStepIndex = index) }
            trackStepView()
        } else dispatchEvent(ButtonClickListenerFactory)
    }
}
