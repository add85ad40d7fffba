package app.buy.ui

import app.dispatchers.AppDispatchers
import app.ui.exchange.lambda.StateActionHandler
import app.viewmodel5.BaseViewModel
import app.viewmodel5.launchWithErrorHandler
import app.viewmodel5.observe
import buyamount.BuyAmountState
import buyamount.QuoteRequested
import buyamountdomain.BuyAmountInteractor
import com.jalronex.application.ui.base.events.BaseEvent
import coordinators.BuyCryptoCoordinator
import effects.UiEvent
import exchange.FeePercentageLambda
import exchange.MarketOrderLambda
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The buy amount screen's view model: the pair's market order (limits, fee, rate and wallets) is
 * observed once the screen hands it the pair, and each typed amount gets the crypto it buys, its
 * min/max error and Continue's switch; Continue shares the amounts and leads to the payment options.
 */
class BuyAmountViewModel(
    dispatchers: AppDispatchers,
    override val interactor: BuyAmountInteractor,
    state: BuyAmountState,
) : BaseViewModel(dispatchers, interactor, state) {
    /** The amount changes the quote is recalculated for; the latest is kept for a later collector. */
    internal val effectFlow = MutableSharedFlow<AmountDiff>(replay = 1)

    /** The buy flow's shared state (app.buy.ViewModelFactory sets it). */
    lateinit var coordinator: BuyCryptoCoordinator

    /** The screen state as it is now. */
    val state: BuyAmountState get() = getState() as BuyAmountState

    init {
        scope.launch { ClearInputEmitter(this@BuyAmountViewModel)() }
    }

    /** Hands [event] to the view model's event handling. */
    fun dispatch(event: BaseEvent) = dispatchEvent(event)

    /** Sends the screen [event] (the checkout step's name for [emitUiEvent]). */
    fun sendEvent(event: UiEvent) = emitUiEvent(event)

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                updateState(StateActionHandler(10, event))
                scope.launch { ClearAmountEmitter(this@BuyAmountViewModel)() }
                // The limits and the rate are the crypto's in the fiat (what one coin costs); the
                // market order turns the limits round to the fiat paid.
                val limits = flow { emit(interactor.exchangeRepository.dataSource.getExchangeLimits(event.currencyTo, event.currencyFrom)) }
                val fee = flow<Double?> { FeePercentageLambda(interactor)(this) }.filterNotNull()
                val rate = interactor.rateRepository.observeRate(event.currencyTo, event.currencyFrom)
                val marketOrder = combine(limits, fee, rate, interactor.walletsFlow(), MarketOrderLambda(interactor, event.currencyFrom, event.currencyTo))
                    .filterNotNull()
                // Each amount change, and each new market order (the rate moves), is paired with the latest of the other:
                // a typed amount gets its quote at once, without waiting for the socket's next rate.
                val amounts = effectFlow.debounce(200.toDuration(DurationUnit.MILLISECONDS))
                observe(event, combine(marketOrder, amounts) { data, diff -> ExchangeMarketOrderDataResult(data, diff) })
                    .launchWithErrorHandler({ result -> StateActionHandler(11, this)(result) }, {})
            }
            is AmountFromInputEvent -> {
                updateState(StateActionHandler(9, event))
                launchCoroutine(event) { InputValueEmitter(this@BuyAmountViewModel, event)() }.launch()
            }
            is QuoteRequested -> launchCoroutine(event) { effectFlow.emit(AmountDiff(state.amountFrom)) }.launch()
            is ConfirmCheckoutEvent -> launchCoroutine(event) { ConfirmCheckoutCollector(this@BuyAmountViewModel)() }
                .apply { enabled = false }.launch()
        }
    }
}
