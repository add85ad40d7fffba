/*
 * Drives the sell review: it seeds the state from the shared crypto holder, loads the review rows
 * in response to start events, and runs the confirm flow. ConfirmClick must pass the VPN and
 * country check before it asks the screen to open auth. The auth result comes back as
 * ConfirmSellEvent, which posts the sell request and only then asks for the processing screen.
 * Rate updates stream through one collection job that each SubmitBuyEvent restarts.
 */
package app.order

import com.jalronex.application.ui.base.events.BaseEvent
import app.coroutine2.TargetHandler as DelegatingHandler
import kotlinx.coroutines.Job as Cancellable
import app.dispatchers.AppDispatchers
import app.sharedstate.CryptoStateHolder
import app.sharedstate.crypto
import app.sharedstate.currency
import app.store.SourceContract
import app.store.checkAuthGeofencing
import app.store.postAcquisitionFlow
import app.viewmodel5.collectWithEvent
import app.viewmodel5.launchWithErrorHandler
import app.support.parseDouble
import app.support2.orZero
import app.tabs.TabHolder
import app.viewmodel5.LogoutViewModel
import app.zenrirex.lambda.ActionLambda
import app.buy.lambda.DispatchLambda
import app.exchange.flow.FiatWalletUseCase
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.domain.entities.data.currency.Currency
import effects.CountryRestrictedEvent
import effects.LoadingState
import kotlinx.coroutines.flow.StateFlow

class SellReviewViewModel(
    context: TabHolder,
    intentAmount: Double,
    val ibanUuid: String,
    dispatchers: AppDispatchers,
    override val interactor: SourceContract,
    coordinator: CryptoStateHolder
) : LogoutViewModel(
    dispatchers,
    interactor,
    initialState(coordinator, intentAmount)
) {
    /**
     * The live sell-rate collection, kept so that a later SubmitBuyEvent can cancel it before
     * starting another.
     */
    private var collectJob: Cancellable? = null

    /**
     * Registers two ScreenPresenter observers, index 1 then 0, on the tab holder's trigger state;
     * the cast throws ClassCastException if that state is not a DelegatingHandler.
     */
    init {
        context.getTriggerState()
            .let { it as DelegatingHandler }
            .addObserver(ScreenPresenter(this, 1))

        context.getTriggerState()
            .let { it as DelegatingHandler }
            .addObserver(ScreenPresenter(this, 0))
    }

    companion object {
        /**
         * Example: a passed amount of 0.0 with a shared amount of 25.0 gives 25.0, while a passed
         * 10.0 is kept. With no shared state, both currencies start as null.
         */
        fun initialState(
            sharedState: CryptoStateHolder,
            intentAmount: Double
        ): SellReviewState {
            val current = sharedState.state.value
            return SellReviewState(
                currencyFrom = current?.crypto,
                currencyTo = current?.currency,
                // a non-positive amount falls back to the shared one
                intentAmount = if (intentAmount <= 0.0) current?.intentAmount.orZero() else intentAmount,
                amountTo = current?.amountTo.orEmpty(),
                amountFrom = parseDouble(current?.amountFrom.orEmpty())
            )
        }
    }

    // Returns false when a VPN or a restricted country blocks the operation.
    private suspend fun checkGeofencing(): Boolean {
        val result = interactor.checkAuthGeofencing()
        // VPN is checked first, so when both flags are set only the VPN effect and the checking
        // loader are emitted.
        if (result.vpnDetected) {
            emitUiEvent(OrderHandler.VpnDetectedEffect)
            emitEffect(LoadingState.VpnChecking(show = true))
            return false
        } else if (result.countryRestricted) {
            emitEffect(CountryRestrictedEvent)
            return false
        }
        return true
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {

            is OrderEvent.BackClick ->

                emitUiEvent(OrderHandler.NavigateBack)

            is OrderEvent.CloseClick ->

                emitUiEvent(OrderHandler.OpenMain)

            is OrderEvent.ConfirmSellClick -> {
                launchCoroutine(event) {}.launch()
            }

            is OrderEvent.ConfirmClick -> {
                // Read before launching, so the coroutine uses the currency shown at click time; a
                // null currency still runs the geofencing check but dispatches nothing.
                val currencyFrom = cachedState().currencyFrom
                launchCoroutine(event) {
                    if (checkGeofencing() && currencyFrom != null) {
                        dispatchEvent(OnOrderConfirmedEvent.INSTANCE)
                    }
                }.launch()
            }

            is OnOrderConfirmedEvent -> {
                launchCoroutine(event) {
                    emitUiEvent(OrderHandler.OpenAuth)
                }.launch()
            }

            is OrderEvent.SubmitBuyEvent -> {
                // Cancelled before the guards, so an incomplete pair still stops the previous rate
                // stream, and only a crypto source with a fiat target starts a new one; an early
                // return leaves collectJob holding the cancelled job.
                collectJob?.cancel(null)
                val from = cachedState().currencyFrom ?: return
                val to = cachedState().currencyTo as? Currency.Fiat ?: return

                collectJob = collectWithEvent(event, interactor.observeSellRate(from, to))
                    .launchWithErrorHandler({ }, { })
            }

            is OrderEvent.ConfirmSellEvent -> {
                launchCoroutine(event) {
                    // Read at run time from the state flow. The cast throws if currencyFrom is
                    // null or not crypto. The processing effect is emitted only after
                    // postAcquisitionFlow returns without throwing.
                    val cryptoTo = state.value.currencyFrom as Currency.Crypto
                    val challengeCreateRequest = UserAcquisitionFlowCreateRequest.SellCryto(
                        sourceAmount = state.value.amountFrom,
                        sourceCurrency = cryptoTo.code.value,
                        sourceNetwork = cryptoTo.network,
                        targetCurrency = state.value.currencyTo?.systemCode.orEmpty(),
                        ibanUuid = ibanUuid
                    )
                    interactor.postAcquisitionFlow(challengeCreateRequest)
                    emitUiEvent(ShowProcessingEffect(cryptoTo))
                }.launch()
            }

            is OrderEvent.RetryClick -> {
                val launcher = launchCoroutine(event) {}
                launcher.enabled = false
                launcher.launchWithSuccessHandler { }
            }

            is OrderEvent.AccountChanged -> {
                launchCoroutine(event) {}.launch()
            }

            // The review's rows, as ScreenPresenter asks for them: the withdrawal account (the
            // fiat wallet's IBANs, ActionLambda 8), the locale, the withdrawal fee and the
            // expected amount.
            is FetchChallengesContinuation -> launchCoroutine(event) { ActionLambda(8, this@SellReviewViewModel).invoke(fetchData()) }.launch()
            is ClaimRewardContinuation -> launchCoroutine(event) { fetchLocale() }.launch()
            is ConfirmEvent -> launchCoroutine(event) { convertCurrency() }.launch()
            // The third start event: the pair's market order, from which the title, "You get" and
            // the transaction fee are drawn (DispatchLambda 26-27).
            is AccountRepository -> {
                // Same guards as SubmitBuyEvent: nothing is launched unless a source is set and
                // the target is fiat. The interactor cast throws if the interactor is not a
                // FiatWalletUseCase.
                val from = cachedState().currencyFrom ?: return
                val to = cachedState().currencyTo as? Currency.Fiat ?: return
                launchCoroutine(event) { DispatchLambda(this@SellReviewViewModel, from, to, 26).invoke((interactor as FiatWalletUseCase).getMarketOrder(from, to)) }.launch()
            }

        }
    }


    /** The review's state as it is now. */
    private fun cachedState(): SellReviewState = getState() as SellReviewState

    /** The review's state, as the base holds it. */
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<SellReviewState> get() = stateFlow as StateFlow<SellReviewState>
}
