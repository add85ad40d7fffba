/*
 * Drives the swap screen. onEvent updates an ExchangeMarketOrderState and starts coroutines that
 * load market orders from ExchangeManager. Amount input goes into the shared events flow, and a
 * combine over the observed order and a 200 ms debounce turns it into quotes. Rate refreshes run
 * separately on the IO dispatcher and store sellOrderData. init copies loadingState, the tio flow
 * and the nav-bar flag into the view state. Each long-running pipeline lives in its own Job field,
 * and the old one is cancelled before a new one is stored.
 */
package app.exchange.order

import app.viewmodel5.execute
import app.viewmodel5.request
import app.viewmodel5.run
import app.flow.showLoader
import com.jalronex.application.ui.base.events.BaseEvent
import android.content.Context
import app.analytics2.AnalyticsManager
import app.analytics.SwapAnalytics
import app.analytics.SwapAnalytics.ScreenStep as ErrorEvent
import app.analytics.events.ErrorWrap
import app.events6.MaxError
import app.events6.MinError
import app.analytics.events.TextResource
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.exchange7.ExchangeManager
import app.support2.orZero
import app.coroutine2.ScopeHolder
import app.keyboard.StringResource as TextProvider
import app.selnerio.CatchTioManager
import app.amount.parseAmount
import app.viewmodel5.BaseViewModel
import app.events10.lambda.ConfigHandler
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort
import com.jalronex.domain.enums.swap.Direction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The initial state starts in Direction.SELL with DefaultSwapMode, which matches isBuy starting as
 * false.
 */
class SwapViewModel(
    dispatchers: AppDispatchers,
    override val interactor: ExchangeManager,
    analytics: AnalyticsManager,
    applicationScope: ScopeHolder,
    internal val catchTioManager: CatchTioManager,
    private val appContext: Context,
) : BaseViewModel(
    dispatchers,
    interactor,
    ExchangeMarketOrderState(
        "", "", "", null, null, null, "", "", null, false, "", null,
        Direction.SELL, DefaultSwapMode, false, false
    )
) {

    /**
     * Holds the refresh loop started by RatesRequestEvent; a new request cancels it, so only one
     * loop runs at a time.
     */
    private var tioJob: Job? = null
    /**
     * Holds the order request made inside a refresh round; each round cancels the previous request
     * before starting its own.
     */
    private var amountJob: Job? = null
    /**
     * Holds the combined order pipeline for the current currency pair, replaced on every
     * CurrencyPairEvent.
     */
    private var orderJob: Job? = null
    /**
     * Holds the pipeline started by AmountEvent that copies debounced input into currentQuery.
     */
    private var queryJob: Job? = null
    /**
     * Set from CurrencyPairEvent.isSwap and flipped by SwitchDirectionEvent; refreshMarketOrder
     * uses it to choose which order's limits clamp the amount.
     */
    internal var isBuy = false
    /**
     * Shared by ExitEvent and onCleared, so the closing analytics event is tracked at most once,
     * whichever of them comes first.
     */
    private var isClosed = false

    /**
     * Written inside the pair pipeline and read by refreshMarketOrder on Dispatchers.IO.
     */
    @Volatile
    internal var buyOrderData: ExchangeMarketOrderData? = null

    /**
     * Written by the refresh request and read by refreshMarketOrder, which runs on Dispatchers.IO.
     */
    @Volatile
    internal var sellOrderData: ExchangeMarketOrderDataShort? = null

    /**
     * Carries amount strings and MaxAmountEvent objects. replay = 1 lets a pipeline started later
     * receive the latest input at once. Both consumers debounce by 200 ms, so typing 1, 12, 123
     * within that window yields only 123.
     */
    internal val events = MutableSharedFlow<Any>(replay = 1)
    /**
     * init copies this into the state's isLoading, so the branches below only ever set
     * loadingState.
     */
    val loadingState = MutableStateFlow(false)

    /**
     * Written both by the viewState collector in init and by the AmountEvent pipeline, so it holds
     * whichever value was written last.
     */
    internal var currentQuery = ""

    internal val swapAnalytics = SwapAnalytics(analytics, applicationScope, dispatchers)

    /**
     * Each debouncer is sent one event, and onEvent has a branch for each: RefreshTimeoutEvent,
     * ConfirmDeclinedEvent and ConfirmAcceptedEvent all set loadingState.
     */
    private val refreshDebouncer = createDebouncer()
    private val declineDebouncer = createDebouncer()
    private val acceptDebouncer = createDebouncer()

    init {
        // Eagerly shared with false as the starting value, so the flag reads as disabled until the
        // interactor emits.
        val swapInNavBarEnabled = interactor.isSwapInNavBarEnabled()
            .stateIn(scope, SharingStarted.Eagerly, false)
        scope.launch {
            loadingState.collect { isLoading -> updateState { (it as ExchangeMarketOrderState).copy(isLoading = isLoading) } }
        }
        scope.launch {
            catchTioManager.tioFlow.collect { tio -> updateState { (it as ExchangeMarketOrderState).copy(tio = tio) } }
        }
        scope.launch {
            viewState.flow.collect { state -> currentQuery = state.amount }
        }
        observe(swapInNavBarEnabled) { enabled ->
            updateState { (it as ExchangeMarketOrderState).copy(isSwapInNavBarEnabled = enabled) }
        }
    }

    /**
     * Runs up to three refresh rounds: each round waits for both currencies,
     * shows the countdown, clamps the amount to the order limits and reloads the order.
     */
    private suspend fun refreshMarketOrder(event: RatesRequestEvent) {
        val attempts = 3
        // The check below holds for every attempt from 0 to 2, so all three rounds run.
        for (attempt in 0 until attempts) {
            if (attempt <= 2) {
                val currencyFrom = (getState() as ExchangeMarketOrderState).currencyFrom
                val currencyTo = (getState() as ExchangeMarketOrderState).currencyTo
                if (currencyTo != null && currencyFrom != null) {
                    // The countdown takes about ten seconds, so three rounds with both currencies
                    // set take roughly thirty seconds before isRefreshing is cleared.
                    startCountdown()
                    // The clamped value stays local; the amount in the state is not changed.
                    var amount = parseAmount((getState() as ExchangeMarketOrderState).amount)
                    if (!isBuy) {
                        // Example with limits 10 to 100: 5 becomes 10 and 150 becomes 100. Without
                        // sellOrderData the minimum counts as zero and the maximum as the amount
                        // itself, so the amount is kept.
                        if (amount <= sellOrderData?.exchangeLimitData?.minAmountFrom.orZero()) {
                            amount = sellOrderData?.exchangeLimitData?.minAmountFrom ?: amount
                        } else if (amount > (sellOrderData?.exchangeLimitData?.maxAmountFrom ?: amount)) {
                            amount = sellOrderData?.exchangeLimitData?.maxAmountFrom ?: amount
                        }
                    } else {
                        // Same clamping, but against the limits of the buy order stored by the
                        // pair pipeline.
                        if (amount <= buyOrderData?.exchangeLimitData?.minAmountFrom.orZero()) {
                            amount = buyOrderData?.exchangeLimitData?.minAmountFrom ?: amount
                        } else if (amount > (buyOrderData?.exchangeLimitData?.maxAmountFrom ?: amount)) {
                            amount = buyOrderData?.exchangeLimitData?.maxAmountFrom ?: amount
                        }
                    }
                    // Only the first two rounds send a request; the third round only shows the
                    // countdown.
                    if (attempt < 2) {
                        amountJob?.cancel()
                        amountJob = request(event) {
                            // The result is stored as sellOrderData whichever direction is active.
                            sellOrderData = interactor.getMarketOrderShort(currencyFrom, currencyTo, amount)
                        }.execute({ _: Any? -> }, { loadingState.value = false })
                    }
                } else {
                    // With either currency missing, the round waits two seconds and neither counts
                    // down nor requests.
                    delay(2000L)
                }
            }
        }
        // Runs after all three rounds, even when no request was sent.
        updateState { (it as ExchangeMarketOrderState).copy(isRefreshing = false) }
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is CurrencyPairEvent -> {
                updateState { (it as ExchangeMarketOrderState).copy(currencyFrom = event.currencyFrom, currencyTo = event.currencyTo) }
                isBuy = event.isSwap
                val direction = if (isBuy) Direction.BUY else Direction.SELL
                swapAnalytics.setDirection(direction)
                swapAnalytics.currencyFrom = event.currencyFrom
                swapAnalytics.currencyTo = event.currencyTo
                // Cancelling first stops the previous pair's pipeline from writing buyOrderData
                // after the pair has changed.
                orderJob?.cancel()
                // The order is observed with Direction.BUY regardless of isBuy.
                val marketOrder = interactor.observeMarketOrder(event.currencyFrom, event.currencyTo, Direction.BUY)
                // combine emits only after every source has emitted once: the order, a one-time
                // snapshot of the amount, and the debounced input. Later amount edits therefore
                // reach it only through events.
                orderJob = collectFlow(
                    event,
                    combine(
                        marketOrder,
                        flow { emit((getState() as ExchangeMarketOrderState).amount) },
                        events.debounce(200L)
                    ) { data, _, input ->
                        buyOrderData = data
                        // The quote for the current input goes to ConfigHandler with 21, and the
                        // order data passes on to subscribe.
                        ConfigHandler(21, this, event)(quoteFor(event, data, input))
                        data
                    }
                ).subscribe(
                    { updateState { (it as ExchangeMarketOrderState).copy(currencyFrom = event.currencyFrom, currencyTo = event.currencyTo) } },
                    { loadingState.value = false }
                )
            }
            is AmountInputEvent -> {
                scope.launch { events.emit(event.amount) }
            }
            is MaxAmountEvent -> {
                // The event itself, not a string, is emitted, so both consumers of events receive
                // it as input.
                scope.launch { events.emit(event) }
            }
            is SwitchDirectionEvent -> {
                swapAnalytics.track(ErrorEvent)
                isBuy = !isBuy
                swapAnalytics.setDirection(getDirection())
                // Re-emitting the current amount after the flip makes the pair pipeline recompute
                // its quote for the new direction.
                scope.launch { events.emit((getState() as ExchangeMarketOrderState).amount) }
            }
            is RefreshEvent -> {
                // The timeout event is sent before the refresh starts; the refresh itself clears
                // loadingState only on success.
                refreshDebouncer.send(RefreshTimeoutEvent)
                request(event) { interactor.refresh() }
                    .executeOnSuccess { loadingState.value = false }
            }
            is ConfirmEvent -> {
                // A decline only sends ConfirmDeclinedEvent and places no order.
                if (!event.confirmed) {
                    declineDebouncer.send(ConfirmDeclinedEvent)
                    return
                }
                acceptDebouncer.send(ConfirmAcceptedEvent)
                // The snapshot supplies the currencies and the amount to restore. A missing
                // currency ends the branch silently, after ConfirmAcceptedEvent has already been
                // sent.
                val state = viewState.flow.value
                val currencyFrom = state.currencyFrom ?: return
                val currencyTo = state.currencyTo ?: return
                val amount = state.amount
                // On success currencyTo is set again and orderPlaced gets the snapshot from before
                // the request. On failure the snapshot amount is restored and the error goes to
                // ConfigHandler with 22.
                request(event) {
                    interactor.createMarketOrder(currencyFrom, currencyTo, state.amount, getDirection())
                }.execute(
                    { _: Any? -> updateState { (it as ExchangeMarketOrderState).copy(currencyTo = currencyTo) }; orderPlaced(state) },
                    { error -> updateState { (it as ExchangeMarketOrderState).copy(amount = amount) }; ConfigHandler(22, this, amount)(error) }
                )
            }
            is SubmitEvent -> {
                // On success the loader is hidden and the returned short order data is passed to
                // startReview.
                request(event) { interactor.submit(event) }
                    .execute({ summary: ExchangeMarketOrderDataShort -> loadingState.value = false; startReview(summary) }, { loadingState.value = false })
            }
            is ExitEvent -> {
                if (!isClosed) {
                    isClosed = true
                    swapAnalytics.track(ErrorEvent)
                }
            }
            is AnalyticsSendEvent -> {
                swapAnalytics.track(ErrorEvent)
            }
            is ReloadEvent -> {
                val request = request(event) { interactor.refresh() }
                // showLoader is set before run so the refresh happens without the loader; the
                // loading-state branches below use the same pattern.
                request.showLoader = false
                request.run()
            }
            is CatchTioEvent -> {
                request(event) { catchTioManager.catchTio(event.tioType) }.run()
            }
            is ConfirmDeclinedEvent -> {
                // Clears loadingState, which init copies into isLoading.
                val request = request(event) { loadingState.emit(false) }
                request.showLoader = false
                request.run()
            }
            is ConfirmAcceptedEvent -> {
                val request = request(event) { loadingState.emit(true) }
                request.showLoader = false
                request.run()
            }
            is RefreshTimeoutEvent -> {
                val request = request(event) { loadingState.emit(false) }
                request.showLoader = false
                request.run()
            }
            is RatesRequestEvent -> {
                tioJob?.cancel()
                // Cancelling the old job also stops its countdown and waits, since both suspend in
                // delay.
                tioJob = scope.launch(Dispatchers.IO) { refreshMarketOrder(event) }
            }
            is AmountEvent -> {
                // The amount is stored at once; the pipeline below only updates currentQuery from
                // later, debounced input.
                updateState { (it as ExchangeMarketOrderState).copy(amount = event.amount) }
                queryJob?.cancel()
                queryJob = collectFlow(
                    event,
                    events.debounce(200L).mapLatest { amount -> currentQuery = amount.toString() }
                ).subscribe({ loadingState.value = false }, { loadingState.value = false })
            }
        }
    }

    fun getDirection(): Direction = if (isBuy) Direction.BUY else Direction.SELL

    private suspend fun startCountdown() {
        // Counts from 10 to 0: eleven timer updates with a one-second pause after each except the
        // last, about ten seconds in all.
        for (value in 10 downTo 0) {
            updateState { (it as ExchangeMarketOrderState).copy(timer = value) }

            if (value > 0) {
                delay(1000)
            }
        }
    }

    /**
     * Checks run in this order: the explicit error flag, then balance, maximum and minimum; the
     * first failure is returned and null means the amount passes. Example with balance 50 and
     * limits 10 to 100: 60 fails on balance. With balance 500, 150 fails on the maximum and 5 on
     * the minimum. Values equal to a limit pass.
     */
    fun validateAmount(
        exchangeLimitData: ExchangeLimitData,
        amount: String,
        currency: Currency,
        balance: Double,
        isError: Boolean
    ): AmountError? {
        val amountValue = parseAmount(amount)
        // Recorded before any check, so analytics sees every query that is validated.
        swapAnalytics.setQuery(amount)
        // The flag takes precedence over every other check and is not tracked.
        if (isError) return AmountError(TextProvider(R.string.error_empty))

        // Empty text or an amount of zero skips the checks and counts as valid.
        if (amount.length != 0 && amountValue != 0.0) {
            if (balance < amountValue) {
                val error = TextProvider(R.string.error_wrong_amount_balance)
                val result = AmountError(error)
                swapAnalytics.track(ErrorWrap(TextResource(error.resolve(appContext).toString())))
                return result
            }
            if (exchangeLimitData.maxAmountFrom < amountValue) {
                val error = TextProvider(
                    R.string.error_max_amount_allowed_FORMAT,
                    CurrencyFormatter.format(exchangeLimitData.maxAmountFrom, currency)
                )
                swapAnalytics.track(ErrorWrap(MaxError(error.resolve(appContext).toString())))
                return AmountError(error)
            }
            if (exchangeLimitData.minAmountFrom > amountValue) {
                val error = TextProvider(
                    R.string.error_min_amount_allowed_FORMAT,
                    CurrencyFormatter.format(exchangeLimitData.minAmountFrom, currency)
                )
                swapAnalytics.track(ErrorWrap(MinError(error.resolve(appContext).toString())))
                return AmountError(error)
            }
        }

        return null
    }

    override fun onCleared() {
        super.onCleared()
        // Tracks the closing event only if ExitEvent has not already done so.
        if (isClosed) return
        isClosed = true
        swapAnalytics.track(ErrorEvent)
    }
}
