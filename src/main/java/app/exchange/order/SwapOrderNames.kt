package app.exchange.order

import app.exchange7.ExchangeManager
import app.flow.CoroutineEventHandler
import app.flow.FlowEventHandler
import app.keyboard.StringResource
import app.rates2.ExchangeRepository
import app.selnerio.CatchTioManager
import app.viewmodel5.BaseViewModel
import app.amount.parseAmount
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.melrizo.MelriZoType
import com.jalronex.domain.enums.swap.Direction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/*
 * The market order view model's events, state names and interactor calls under the names its
 * onEvent reads them by.
 */

/** The quote refresh rounds start (the countdown, the clamped amount, the order reload). */
data object RatesRequestEvent : ChallengesEvent

/** The amount as typed. */
typealias AmountInputEvent = AmountChangedEvent

/** The amount as the screen sets it (a share chip, a quote). */
typealias AmountEvent = AmountChangeValueEvent

/** The maximum amount was asked for. */
data object MaxAmountEvent : ChallengesEvent

/** The direction button: buying and selling change places. */
data object SwitchDirectionEvent : ChallengesEvent

/** Pull to refresh. */
data object RefreshEvent : ChallengesEvent

/** The refresh wait is over: the loader goes. */
data object RefreshTimeoutEvent : ChallengesEvent

/** The order review was answered: [confirmed] places the order. */
data class ConfirmEvent(val confirmed: Boolean) : ChallengesEvent

/** The review was declined: the loader goes. */
data object ConfirmDeclinedEvent : ChallengesEvent

/** The review was accepted: the loader shows while the order is placed. */
data object ConfirmAcceptedEvent : ChallengesEvent

/** The pair is submitted for the review: its order terms (limits and fee) load. */
data class SubmitEvent(val currencyFrom: Currency, val currencyTo: Currency, val direction: Direction) : ChallengesEvent

/** The screen is left. */
data object ExitEvent : ChallengesEvent

/** The screen's analytics step is sent. */
data object AnalyticsSendEvent : ChallengesEvent

/** An amount's validation message (the state's validation error). */
typealias AmountError = From

/** The screen state as the view model's flows read it. */
internal class OrderViewState(val flow: StateFlow<ExchangeMarketOrderState>)

@Suppress("UNCHECKED_CAST")
internal val SwapViewModel.viewState: OrderViewState
    get() = OrderViewState(stateFlow as StateFlow<ExchangeMarketOrderState>)

/** The amount typed (the amount sold or bought from). */
internal val ExchangeMarketOrderEventState.amount: String get() = amountFrom

/** The amount set as the typed one. */
internal fun ExchangeMarketOrderEventState.copy(amount: String): ExchangeMarketOrderEventState = copy(amountFrom = amount)

/** The swap-in-navigation-bar toggle. */
internal fun ExchangeMarketOrderEventState.copy(isSwapInNavBarEnabled: Boolean): ExchangeMarketOrderEventState =
    copy(isSwapInNavBar = isSwapInNavBarEnabled)

/** The countdown to the next quote refresh: [timer] seconds left (0: none running). */
internal fun ExchangeMarketOrderEventState.copy(timer: Int): ExchangeMarketOrderEventState =
    copy(pollingState = if (timer > 0) Success(StringResource(R.string.swap_refresh_in_seconds, timer), timer) else DefaultSwapMode)

/** A debouncer dispatching the last event sent within its wait. */
internal fun BaseViewModel.createDebouncer(): timing.Debouncer = debouncer()

/** Collects [flow] on the view model's scope, each value to [action]. */
internal fun <T> BaseViewModel.observe(flow: Flow<T>, action: suspend (T) -> Unit): Job = collectFlow(flow, action)

/** Collects the request: each value to [onSuccess], failures the shared handling leaves to [onError]. */
internal fun FlowEventHandler.subscribe(onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit): Job =
    launch(onSuccess, onError)

/** Launches the request, its result to [onSuccess]. */
internal fun CoroutineEventHandler.executeOnSuccess(onSuccess: (Any?) -> Unit): Job = launch(onSuccess, null)

/** The tio the screen shows (the market order screen's hunt item), or null when it does not show. */
internal val CatchTioManager.tioFlow: Flow<MelriZoType?>
    get() = flow { emit(if (shouldShowTio(MelriZoType.HUNT_ITEM_2)) MelriZoType.HUNT_ITEM_2 else null) }

/** Whether the swap has its own place in the navigation bar. */
internal fun ExchangeManager.isSwapInNavBarEnabled(): Flow<Boolean> = featureToggleMediator.isSwapInNavBarEnabled

/** The sell order's terms for the pair (limits and fee; the amount is clamped to them by the caller). */
@Suppress("UNUSED_PARAMETER")
internal suspend fun ExchangeManager.getMarketOrderShort(
    currencyFrom: Currency,
    currencyTo: Currency,
    amount: Double,
): ExchangeMarketOrderDataShort = fetchFeeSummary(currencyFrom, currencyTo, Direction.SELL)

/**
 * The pair's market order for [direction]: its limits and fee, the live rate and both balances,
 * again each time the rate or the wallets change.
 */
internal fun ExchangeManager.observeMarketOrder(
    currencyFrom: Currency,
    currencyTo: Currency,
    direction: Direction,
): Flow<ExchangeMarketOrderData> =
    combine(
        flow { emit(fetchFeeSummary(currencyFrom, currencyTo, direction)) },
        rateRepository.observeRate(currencyFrom, currencyTo),
        walletMediator.wallets,
    ) { summary, rate, wallets ->
        ExchangeMarketOrderData(
            summary.exchangeLimitData,
            summary.feePercent,
            balanceOf(currencyFrom, wallets),
            balanceOf(currencyTo, wallets),
            rate,
            currencyFrom,
            currencyTo,
        )
    }

/** A currency's balance: a fiat wallet's from the fiat wallets, a crypto one's from [wallets] (0 when none). */
private suspend fun ExchangeManager.balanceOf(currency: Currency, wallets: List<WalletData>): ExchangeMarketOrderData.Wallet =
    when (currency) {
        is Currency.Fiat -> fetchFiatWallet(currency)
        is Currency.Crypto -> ExchangeMarketOrderData.Wallet(
            wallets.firstOrNull { it.currency == currency }?.balance ?: 0.0,
            currency,
        )
    }

/** The trading pairs load again. */
internal suspend fun ExchangeManager.refresh() {
    (exchangeRepository as ExchangeRepository).refreshTradingPairs()
}

/** Places the order: a quote for [amount] of the currency paid (on a buy the pair's second), swapped at once. */
internal suspend fun ExchangeManager.createMarketOrder(
    currencyFrom: Currency,
    currencyTo: Currency,
    amount: String,
    direction: Direction,
) = if (direction == Direction.BUY) {
    executeSwap(currencyTo, currencyFrom, parseAmount(amount), ExchangeType.EXCHANGE)
} else {
    executeSwap(currencyFrom, currencyTo, parseAmount(amount), ExchangeType.EXCHANGE)
}

/** The review sheet's answer (Confirm places the order, Close or a cancel declines it). */
typealias BuyEvent = ConfirmEvent

/**
 * The quote for the amount last typed ([input], a value of the screen's amount events) on the
 * pair's market order [data], with the pair's sale terms: what case 21 builds the screen from.
 */
internal suspend fun SwapViewModel.quoteFor(event: CurrencyPairEvent, data: ExchangeMarketOrderData, input: Any?) =
    ExchangeQuoteFetcher(this).fetch(
        data,
        sellOrderData ?: interactor.getMarketOrderShort(event.currencyFrom, event.currencyTo, 0.0),
        input as? QuoteSnapshot ?: AmountValue(input.toString(), false),
    )

/** The pair's terms loaded for the review: the review sheet opens with the amounts and the fee. */
internal fun SwapViewModel.startReview(summary: ExchangeMarketOrderDataShort) {
    val state = viewState.flow.value
    logOrderReviewAnalytics()
    emitEffect(
        StartReviewOrderEffect(
            state.currencyFrom ?: return, state.currencyTo ?: return,
            "${summary.feePercent}%", state.amountFrom, state.amountTo, isBuy,
        )
    )
}

/** The order went through: the result screen with the amount entered, what the quote gave and the fee (on a buy the pair's second currency is paid). */
internal fun SwapViewModel.orderPlaced(state: ExchangeMarketOrderState) {
    logConfirmTradeAnalytics()
    val (first, second) = (state.currencyFrom ?: return) to (state.currencyTo ?: return)
    emitEffect(
        StartResultSuccessEffect(
            if (isBuy) second else first, if (isBuy) first else second, getDirection(),
            parseAmount(state.amountFrom), parseAmount(state.amountTo), buyOrderData?.feePercent ?: 0.0,
        )
    )
}

/** The submitted pair's order terms. */
internal suspend fun ExchangeManager.submit(event: SubmitEvent): ExchangeMarketOrderDataShort =
    fetchFeeSummary(event.currencyFrom, event.currencyTo, event.direction)
