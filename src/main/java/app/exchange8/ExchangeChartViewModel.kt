package app.exchange8

import android.content.Context
import app.dispatchers.AppDispatchers
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.currency2.CurrencyFormatter
import app.currency2.formatSignedPercent
import app.flow5.AccountMediator
import app.keyboard.StringResource
import app.payments.CardEvent
import app.selnerio.CatchTioManager
import app.sharedstate.BuyCryptoStateHolder
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.rate.RatePeriodData
import com.jalronex.domain.enums.history.HistoryPeriod
import effects.UiEffect
import effects.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The trading screen's view model (MediatorProviders.createExchangeChartViewModel builds it): the
 * pair's price chart for the chosen period, the favourite switch, whether selling is offered, and
 * the buy and sell starts. The interactor is the account mediator ([AccountMediator]).
 */
class ExchangeChartViewModel(
    dispatchers: AppDispatchers,
    val context: Context,
    interactor: CardEvent,
    val melriZoManager: CatchTioManager,
    val coordinator: BuyCryptoStateHolder,
) : BaseViewModel(
    dispatchers,
    interactor,
    ExchangeState(
        tradingChartData = null,
        percent = null,
        currentRate = null,
        rateColorRes = R.color.chart_line_color,
        periodText = StringResource(R.string.trading_history_day),
        isFavorite = false,
        historyPeriod = HistoryPeriod.DAY,
        tabId = 0,
        cardEmptyVisibility = false,
        sellEnabled = false,
    )
) {

    override val interactor: AccountMediator get() = super.interactor as AccountMediator

    /** The interactor, under the name the screen's first-opening step ([TradeScreenOpenedCoroutine]) reads it by. */
    @JvmField
    val accountMediator: AccountMediator = this.interactor

    /** The base's analytics manager, under the name the graph sets it by. */
    var screenViewAnalyticsManager: ScreenViewAnalyticsManager
        get() = analyticsManager
        set(value) { analyticsManager = value }

    /** The base's error manager, under the name the graph sets it by. */
    var eventFlowHolder: EventFlowHolder
        get() = errorManager
        set(value) { errorManager = value }

    var currencyFrom: Currency? = null
    var currencyTo: Currency? = null

    /** The pair was opened from the nav bar's swap entry (selling then needs a balance). */
    var isSwapInNavBar: Boolean = false

    /** The pair reads from a crypto into a fiat currency (a sell into fiat rather than a trade). */
    val isReverseDirection: Boolean get() = currencyTo is Currency.Fiat

    var historyPeriod: HistoryPeriod = HistoryPeriod.DAY

    /**
     * The open pair. Selling is offered unless it was opened from the nav bar's swap entry with no
     * balance in the source currency ([exchangeRate], the first wallet of that currency counts).
     */
    private var pair: DataEvent? = null

    /** The last rate lists received for the pair, one per period. */
    private var ratesForPeriods: List<RatePeriodData> = emptyList()

    private var ratesJob: Job? = null

    /** The screen's one-off actions (effects of the trading screen) go to its handleScreenAction. */
    fun postEvent(action: UiEvent) = emitUiEvent(action)

    /** The screen's one-off actions under the name the exchange coroutines send them by. */
    fun emitEffect(effect: UiEvent) = emitUiEvent(effect)

    /** Hands an event (a general one included) to the view model's own handling. */
    fun emitEvent(event: BaseEvent) = dispatchEvent(event)

    /** A common effect (an error screen, a loader) under the name the exchange coroutines send it by. */
    fun emitEvent(effect: UiEffect) = emitEffect(effect)

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> openPair(event)
            is ChangePeriodEvent -> {
                showChart(event.period)
                historyPeriod = event.period
                updateState { (it as ExchangeState).copy(historyPeriod = event.period, periodText = StringResource(periodTextRes(event.period))) }
            }
            is TabSelectedEvent -> updateState { (it as ExchangeState).copy(tabId = event.tabId) }
            is FavoriteCheckedChangeEvent -> {
                updateState { (it as ExchangeState).copy(isFavorite = event.isChecked) }
                scope.launch { favoriteToggle(event) }
            }
            is TradingInformationEvent -> scope.launch { loadTokenInfoCoroutine(event, this@ExchangeChartViewModel) }
            is CatchTioEvent -> scope.launch { catchTioEffect(event) }
            SellEnabledCheck -> {
                pair?.let { pair -> scope.launch { exchangeRate(pair) } }
                // The screen's reload on each resume also rechecks the hunt's item here.
                scope.launch { reloadExchange() }
            }
            BuyClick -> scope.launch { buyCryptoFlowCoroutine(this@ExchangeChartViewModel) }
            SellClick -> scope.launch { fiatAccess() }
            else -> super.onEvent(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun openPair(event: DataEvent) {
        scope.launch(block = TradeScreenOpenedCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        currencyFrom = event.currencyFrom
        currencyTo = event.currencyTo
        isSwapInNavBar = event.isSwapInNavBar
        updateState { (it as ExchangeState).copy(isSwapInNavBar = event.isSwapInNavBar) }
        pair = event
        scope.launch { exchangeRate(event) }
        ratesJob?.cancel()
        ratesJob = scope.launch {
            interactor.rateMediator.getRatesForPeriods(event.currencyFrom, event.currencyTo).collect { rates ->
                ratesForPeriods = (rates as List<*>).filterIsInstance<RatePeriodData>()
                showChart(historyPeriod)
            }
        }
    }

    /** The shown period's rates that have a rate: the chart's points. */
    var filteredRateHistory: List<RateData> = emptyList()
        private set

    /**
     * Shows [period]'s rates (points without a rate are left out); none shows the empty card. The
     * line animates in when [period] is not the one shown so far (a period switch).
     */
    private fun showChart(period: HistoryPeriod) {
        filteredRateHistory = ratesForPeriods.firstOrNull { it.historyPeriod == period }?.rateList.orEmpty()
            .filter { it.rate != null }
        updateState(ChartDataUpdateLambda(this, period, filteredRateHistory.map { rate -> rate.timestamp }, 0))
        updateState { (it as ExchangeState).copy(cardEmptyVisibility = filteredRateHistory.isEmpty()) }
        // The price and its change, as the first commit's chart step (TradingUpdateLambda) sets them after the chart.
        if (filteredRateHistory.isNotEmpty()) updateCurrentRate(filteredRateHistory.first())
    }

    /** Shows the pair's newest rate as its price and its change since [first] (the shown period's first rate), green up and red down. */
    private fun updateCurrentRate(first: RateData) {
        val current = ratesForPeriods.flatMap { it.rateList }.filter { it.rate != null }.maxBy { it.timestamp }.rate!!
        val change = (current / first.rate!! - 1) * 100
        val colorRes = if (change < 0) R.color.color_red_sparkline else R.color.color_green_sparkline
        updateState { (it as ExchangeState).copy(currentRate = CurrencyFormatter.format(current, 6, false), percent = Percent(formatSignedPercent(change, true), colorRes)) }
    }

    companion object {
        /** The title of each period's chart (the periods without a tab of their own read as the day). */
        fun periodTextRes(period: HistoryPeriod): Int = when (period) {
            HistoryPeriod.WEEK -> R.string.trading_history_week
            HistoryPeriod.MONTH -> R.string.trading_history_month
            HistoryPeriod.YEAR -> R.string.trading_history_year
            HistoryPeriod.FIVE_YEARS -> R.string.trading_history_five_years
            else -> R.string.trading_history_day
        }
    }
}

/** Asks the view model to recheck whether selling is offered and the hunt's item (sent on every resume). */
data object SellEnabledCheck : ExchangeEvent

/** The buy button. */
data object BuyClick : ExchangeEvent

/** The sell button. */
data object SellClick : ExchangeEvent
