/*
 * Drives the sell-crypto screen: events from the fragment update SellCryptoState, start coroutine
 * work or emit navigation effects. On DataEvent it combines the rate, fee, rate progress and
 * wallet flows into market orders. It zips those orders with amount requests from effectFlow and
 * hands each pair to ActionLambda. Submitting copies the chosen currencies and amounts into the
 * shared CryptoStateHolder before it emits the effect that opens payment method choice, so the
 * state must already hold both currencies.
 */
package app.sell.state

import com.jalronex.domain.mediators.getWallets
import app.viewmodel5.BaseViewModel
import app.zenrirex.lambda.ActionLambda
import app.keyboard.EmptyText as DefaultButtonState
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.enums.VengaLocale
import app.dispatchers.AppDispatchers
import app.exchange4.ExchangeFeeFlow
import app.exchange4.ExchangeInteractor
import app.exchange4.ExchangeMarketOrderBuilder
import app.exchange4.ExchangeRateFlow
import app.exchange4.ExchangeRepositoryImpl
import extensions.findTabHolder
import extensions.parseAmount
import holder.TabHolder
import host.LifecycleHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.flow.debounce
import app.viewmodel5.observe
import app.viewmodel5.launchWithErrorHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.flow.CoroutineEventHandler
import app.ui.exchange.WalletEffectHandler
import app.ui.exchange.addObserver
import repositories.RateRepository
import app.sharedstate.CryptoStateHolder
import app.sharedstate.SellCryptoSharedState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SellCryptoViewModel(
    context: TabHolder,
    dispatchers: AppDispatchers,
    interactor: ExchangeInteractor,
    private val coordinator: CryptoStateHolder,
) : BaseViewModel(
    dispatchers,
    interactor,
    SellCryptoState(null, null, "", "", 0.0, DefaultButtonState, false, null, false, VengaLocale.English),
) {

    //region properties

    lateinit var marketOrder: ExchangeMarketOrderData
    /**
     * Replays the last amount request, so the zip started on DataEvent still receives a request
     * emitted before it began collecting.
     */
    internal val effectFlow = MutableSharedFlow<AmountDiff>(replay = 1)

    //endregion


    //region constructor

    init {
        val owner = findTabHolder(context)

        // The lifecycle registration after this launch requires the owner's host to be a
        // LifecycleHost, or construction throws.
        scope.launch(block = EmitEmptyAmount(this))

        (owner.host as LifecycleHost).lifecycle.addObserver(WalletEffectHandler(9, this))
    }

    //endregion


    //region BaseViewModel

    public override fun onEvent(event: BaseEvent) {
        when (val event = event as VpnEvent) {

            is DataEvent -> {
                // Switching currencies drops the entered amounts and any progress shown for the
                // computed amount.
                updateState { state ->
                    (state as SellCryptoState).copy(
                        currencyFrom = event.currencyFrom,
                        currencyTo = event.currencyTo,
                        amountFrom = "",
                        amountTo = "",
                        isAmountToProgress = false,
                    )
                }
                scope.launch(block = EmitClearedAmount(this))

                // Throws unless the interactor is this implementation.
                val exchangeInteractor = interactor as ExchangeRepositoryImpl
                val exchangeRateFlow = flow(
                    ExchangeRateFlow(exchangeInteractor, event.currencyFrom, event.currencyTo)
                )
                val exchangeFeeFlow = flow(ExchangeFeeFlow(exchangeInteractor))
                val rateProgressFlow = (exchangeInteractor.rateRepository as RateRepository).observeRate(
                    event.currencyFrom,
                    event.currencyTo,
                )
                // ExchangeMarketOrderBuilder is the transform. Once each of the four flows has
                // emitted, any new value from one of them rebuilds the market order.
                val calculateFlowB = combine(
                    exchangeRateFlow,
                    exchangeFeeFlow,
                    rateProgressFlow,
                    exchangeInteractor.walletMediator.getWallets(),
                    ExchangeMarketOrderBuilder(exchangeInteractor, event.currencyFrom, event.currencyTo),
                )
                // Amount requests that arrive within 200 ms of each other collapse into the last
                // one. The zip then pairs requests with orders one for one in arrival order, so
                // either side waits for the other.
                val refreshFlow = effectFlow.debounce(
                    200.toDuration(DurationUnit.MILLISECONDS)
                )

                // each exchange data update is paired with a refresh request
                observe(event, calculateFlowB.zip(refreshFlow) { result, diff -> ExchangeMarketOrderDataResult(result, diff) })
                    .launchWithErrorHandler(
                        { result: ExchangeMarketOrderDataResult -> ActionLambda(18, this)(result) },
                        {}
                    )
            }
            is AmountFromInputEvent -> {
                // Progress is raised before AmountFromChange runs, so the computed side shows
                // loading while it is recalculated.
                updateState { state ->
                    (state as SellCryptoState).copy(
                        amountFrom = event.text,
                        isAmountToProgress = true,
                    )
                }

                execute(event, AmountFromChange(this, event)).launch()
            }
            is AmountToInputEvent -> Unit
            is BackPressedEvent -> {
                // Continue (the continue bar's EventDispatchAction 3): the geofencing check, then the submit.
                dispatchEvent(ErrorDismissEvent)
            }
            is ITurnedVpnOffClickedEvent -> {
                // An OK answer from the result screen resumes the submit.
                dispatchEvent(SubmitExchangeEvent)
            }
            is ErrorDismissEvent -> {
                execute(event, DismissError(this)).launch()
            }
            is SubmitExchangeEvent -> {
                // Both currencies must be set and the source must be a crypto currency, otherwise
                // the block fails with IllegalStateException.
                val e = execute(event) {
                    val currencyFrom = state.currencyFrom as? Currency.Crypto
                        ?: throw IllegalStateException("No currencyFrom")
                    val currencyTo = state.currencyTo
                        ?: throw IllegalStateException("No currencyTo")

                    // The shared state is emitted before the navigation effect, and it keeps the
                    // raw amountTo text beside its parsed value.
                    coordinator.state.emit(
                        SellCryptoSharedState(
                            currencyFrom,
                            currencyTo,
                            state.amountFrom,
                            parseAmount(state.amountTo),
                            state.amountTo,
                        )
                    )

                    emitUiEvent(StartChoosePaymentMethod(currency = currencyFrom))
                }
                e.enabled = false
                e.launch()
            }
            is ChooseCurrencyEvent -> {
                execute(event) {
                    // Fails if the interactor is another implementation.
                    val locale = (interactor as ExchangeRepositoryImpl).localeProvider.getLocale()

                    updateState { state -> (state as SellCryptoState).copy(vengaLocale = locale) }
                }.launch()
            }
            is ChooseFiatEvent -> {
                execute(event) {
                    // A percent request enters the same debounced stream as typed amounts and is
                    // paired with the next market order.
                    effectFlow.emit(PercentAmount())
                }.launch()
            }
            is ExchangeRefreshEvent -> {
                // The fragment closes the screen on this effect.
                emitUiEvent(CloseEffect)
            }
        }
    }

    //endregion

    /** Runs [block] for [event] through the view model's error and loading handling. */
    private fun execute(event: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
        launchCoroutine(event, block)

    /** The screen state as it is now. */
    private val state: SellCryptoState get() = getState() as SellCryptoState
}
