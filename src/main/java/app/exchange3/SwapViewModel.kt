/*
 * Runs a currency swap screen. It keeps the sell and buy currencies, both amount strings, the
 * current quote and two input-error flags as state flows, and rebuilds the screen state whenever
 * any of them changes. User actions arrive as events in onEvent. Those handlers update the flows,
 * swap sides when the user picks the currency already on the other side, and call refreshQuote.
 * refreshQuote drops the old quote and parses whichever amount drives the swap: the sell amount
 * for FLOATING, the buy amount for FIXED. If both currencies are set and that amount is positive,
 * it requests a new calculation. Profile, trading pairs and config are requested once from init.
 */
package app.exchange3

import com.jalronex.domain.mediators.getProfileInfo
import app.flow.showLoader
import com.jalronex.domain.mediators.getCurrenciesDashboard
import com.jalronex.application.ui.base.events.BaseEvent
import app.callbacks.IndexedCallback
import app.dispatchers.AppDispatchers
import app.currency2.formatAmount
import app.currency2.formatAsCurrency
import app.events.EmptyTitle
import app.flow5.AccountMediator
import app.flows.CombinedFlow
import effects.CountryRestrictedEvent
import app.keyboard.StringResource
import app.mediators.CurrenciesMerger
import app.amount.parseAmount
import app.pairing.PairedFlow
import app.reducers.EventReducer
import app.state.MappedFlow
import app.state.StateReducer
import app.swap.SwapQueryAggregatorFactory
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.launchFlow
import app.viewmodel5.launchHolder
import app.flow.requestFlow
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.enums.swap.Direction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import app.viewmodel5.launchWithSuccess
import app.viewmodel5.launchWithHandlers
import app.callbacks.launchWithSuccess

internal class SwapViewModel(
    dispatchers: AppDispatchers,
    override val interactor: AccountMediator,
    swapQueryAggregatorFactory: SwapQueryAggregatorFactory
) : LogoutViewModel(
    dispatchers,
    interactor,
    SwapState(EmptyTitle, false, false, null, null, "", null, "", false, false, null, null, "", false, "", Direction.BUY)
) {

    /**
     * Pending quote request. The ClearErrorEvent and ClearReceiveAction branches cancel it before
     * doing anything else, so at most one is kept.
     */
    var quoteRequestJob: Job? = null
    /**
     * Running amount calculation. Both refreshQuote and every CalculateAmountEvent cancel it
     * first, so an older result cannot overwrite a newer one.
     */
    var swapJob: Job? = null
    /**
     * Upper bound for checkMaxRate and the base for percentage shortcuts. When null, checkMaxRate
     * passes any amount. It must be set before a CurrencySelectedEvent with a percentage is
     * handled, because that branch reads it with !!.
     */
    var maxRate: Double? = null
    /**
     * Fee shown when navigating to the exchange, rendered as a percent string; for example, 1.5f
     * becomes "1.5%".
     */
    var feePercent = 0f
    /**
     * Must be assigned before a BalanceRepository event is handled, because reading a lateinit
     * property earlier throws.
     */
    lateinit var profileInfoData: ProfileInfoData
    /**
     * Source of allowed targets: its exchange lookup maps a sell system code to the codes it can
     * be swapped into. While null, updateBuyCurrencies finds no targets.
     */
    var tradingPairs: ExchangeTradingPairsData? = null
    /**
     * Only the second element is read here, as the first choice when a new buy currency must be
     * picked.
     */
    var preferredCurrencyCode: Pair<String?, String?>? = null

    /**
     * Full currency list that updateBuyCurrencies filters to build the receive options.
     */
    val currencies = mutableListOf<Currency>()
    /**
     * Sell options keyed by system code, shown in the sell picker by the OpenedFrom branch.
     */
    val sellCurrencies = mutableMapOf<String?, Currency>()
    /**
     * Receive options keyed by system code. The map keeps insertion order, so pickers list them in
     * the order updateBuyCurrencies sorted them.
     */
    val buyCurrencies = mutableMapOf<String?, Currency>()

    val sellCurrency = MutableStateFlow<Currency?>(null)
    val buyCurrency = MutableStateFlow<Currency?>(null)
    val sellAmount = MutableStateFlow("")
    val buyAmount = MutableStateFlow("")
    /**
     * Which amount drives the quote. FLOATING means the user entered the sell amount, and FIXED
     * means the user entered the buy amount; refreshQuote parses the matching field.
     */
    var amountType = ExchangeAmountType.FLOATING
    /**
     * Reset to 3 each time ClearReceiveAction is handled.
     */
    var remainingAllowance = 3
    val quote = MutableStateFlow<ExchangeQuoteData?>(null)
    val buyInputError = MutableStateFlow(false)
    val sellInputError = MutableStateFlow(false)
    /**
     * Holder that refreshQuote submits calculations to, and whose job it cancels when no valid
     * quote can be computed.
     */
    val quoteJob = launchHolder()
    /**
     * Hot flag that starts as false until the mediator emits. While it is false,
     * updateBuyCurrencies removes EUR from the allowed targets.
     */
    val euroProductsEnabled =
        interactor.fiatWalletMediator.isEuroProductsEnabled
            .stateIn(scope, SharingStarted.Eagerly, false)

    init {
        // The currency collectors skip null, so their tasks only ever receive a chosen currency.
        collectFlow(sellCurrency.filterNotNull(), SellCurrencyChangeTask(this, null))
        collectFlow(buyCurrency.filterNotNull(), BuyCurrencyChangeTask(this, null))
        collectFlow(sellAmount, SellAmountChangeTask(this, null))
        collectFlow(buyAmount, BuyAmountChangeTask(this, null))
        val flows = arrayOf<Flow<*>>(
            MappedFlow(sellCurrency, 1),
            MappedFlow(buyCurrency, 2),
            MappedFlow(sellAmount, 3),
            MappedFlow(buyAmount, 4),
            MappedFlow(quote, 5),
            buyInputError,
            sellInputError
        )
        // The screen state is rebuilt whenever any of these flows changes
        collectFlow(CombinedFlow(flows.copyOf(), 0), StateCombineTask(this, null))
        // Initial loads of profile, trading pairs and config. They are dispatched after every
        // collector is registered, so no state change they cause is missed.
        dispatchEvent(AccountRepository)
        dispatchEvent(DashboardEvent)
        dispatchEvent(ConfigHandler)
    }

    override fun onEvent(event: BaseEvent) {
        val mediator = interactor as AccountMediator
        when (event) {
            is AccountRepository -> {
                // The profile loads without showing the loader, and SwapCallback with index 1
                // receives the result.
                val request = requestFlow(event, mediator.profileMediator.getProfileInfo())
                request.showLoader = false
                request.launchWithSuccess(SwapCallback(this, 1))
            }

            is DashboardEvent -> {
                // Trading pairs are requested for each non-null sell currency. transformLatest
                // abandons an in-flight request when the sell currency changes again, so only
                // pairs for the latest one arrive.
                val request = requestFlow(
                    event,
                    sellCurrency.filterNotNull().transformLatest(TradingPairsTask(null, this, 0))
                )
                request.showLoader = false
                request.launchWithSuccess(SwapCallback(this, 2))
            }

            is ReloadEvent -> {
                launchFlow(event, ReloadTask(this, null))
                    .launchWithSuccess(IndexedCallback(25, this, event))
            }

            is ConfigHandler -> {
                launchFlow(event, ConfigTask(this, null))
                    .launchWithSuccess(SwapCallback(this, 0))
            }

            is ConfirmEvent -> {
                // Crypto currencies and the currencies dashboard are combined through PairedFlow
                // with CurrenciesMerger before the callback receives them.
                val cryptoCurrencies = mediator.cryptoCurrencyMediator.cryptoCurrencies
                val currenciesDashboard = mediator.currencyMediator.getCurrenciesDashboard()
                val request = requestFlow(
                    event,
                    PairedFlow(cryptoCurrencies, currenciesDashboard, CurrenciesMerger(3, null), 2)
                )
                request.showLoader = false
                request.launchWithSuccess(IndexedCallback(26, this, event))
            }

            is CalculateAmountEvent -> {
                // Destructures sell currency, buy currency, amount type and amount. The event's
                // fifth field, reloadOnError, is not read in this branch.
                val (sourceCurrency, targetCurrency, exchangeAmountType, amount) = event
                // Cancelling the previous calculation first means only the most recent inputs can
                // produce a result.
                swapJob?.cancel()
                val request = launchFlow(
                    event,
                    CalculateAmountTask(this, exchangeAmountType, amount, sourceCurrency, targetCurrency, event, null)
                )
                request.showLoader = false
                swapJob = request.launchWithHandlers(
                    SwapStateReducer(0),
                    IndexedCallback(27, this, exchangeAmountType)
                )
            }

            is ClearErrorEvent -> {
                // Restarts the quote request, and any earlier request is cancelled so two never
                // run side by side.
                quoteRequestJob?.cancel()
                quoteRequestJob = launchFlow(event, QuoteRequestTask(this, null)).launch()
            }

            is ClearReceiveAction -> {
                // Stops the pending quote request, restores the allowance, and resets the swap
                // state through SwapStateReducer 1.
                quoteRequestJob?.cancel()
                remainingAllowance = 3
                updateState(SwapStateReducer(1))
            }

            is ChallengesEvent -> {
                // Dispatches the calculation directly instead of through quoteJob, with
                // reloadOnError set so the CalculateAmountEvent carries it.
                updateState(StateReducer(29))
                refreshQuote(reloadOnForce = false, reloadOnError = true)
            }

            is OpenedFrom -> {
                val sellCurrencies = sellCurrencies.values
                emitExchangeEffect(OpenSellPopup(sellCurrencies.toList()))
            }

            is ShowReviewBottomSheetEvent -> {
                val buyCurrencies = buyCurrencies.values
                emitExchangeEffect(OpenReceivePopup(buyCurrencies.toList()))
            }

            is SellCurrencySelectedEvent -> {
                // Picking the current buy currency as the sell currency swaps sides. For example,
                // with sell BTC and buy USDT, choosing USDT moves BTC to buy and moves the buy
                // amount into sell. The mode becomes FLOATING because the sell field now holds the
                // typed amount.
                if (event.currency == buyCurrency.value) {
                    buyCurrency.value = sellCurrency.value
                    sellAmount.value = buyAmount.value
                    buyAmount.value = ""
                    amountType = ExchangeAmountType.FLOATING
                }
                sellCurrency.value = event.currency
                buyInputError.value = false
                // Must run after sellCurrency is assigned, because updateBuyCurrencies reads it to
                // look up trading pairs.
                if (updateBuyCurrencies()) {
                    // The selected receive currency is not available for the new sell currency
                    emitExchangeEffect(OpenReceivePopup(buyCurrencies.values.toList()))
                }
                refreshQuote()
            }

            is ReceiveCurrencySelectedEvent -> {
                // Mirror of the sell case: the sell amount moves to the buy field and FIXED is
                // set. The receive options are not rebuilt in this branch.
                if (event.currency == sellCurrency.value) {
                    sellCurrency.value = buyCurrency.value
                    buyAmount.value = sellAmount.value
                    sellAmount.value = ""
                    amountType = ExchangeAmountType.FIXED
                }
                buyCurrency.value = event.currency
                buyInputError.value = false
                refreshQuote()
            }

            is SellAmountChangedEvent -> {
                // Clearing the sell amount also clears the buy amount, so no stale counter-value
                // stays on screen. FLOATING marks the sell side as the driver for refreshQuote.
                sellAmount.value = event.amount
                if (event.amount.isBlank()) {
                    buyAmount.value = ""
                }
                buyInputError.value = false
                amountType = ExchangeAmountType.FLOATING
                refreshQuote()
            }

            is ReceiveAmountChangedEvent -> {
                // Mirror of the sell-amount case: clearing the buy amount clears the sell amount,
                // and FIXED makes the buy field drive the quote.
                buyAmount.value = event.amount
                if (event.amount.isBlank()) {
                    sellAmount.value = ""
                }
                buyInputError.value = false
                amountType = ExchangeAmountType.FIXED
                refreshQuote()
            }

            is BalanceRepository -> {
                // Unverified profiles, and profiles whose verification status reports isEdd, are
                // sent to verification instead of the review sheet.
                val profileInfoData = profileInfoData
                if (!profileInfoData.isVerified || profileInfoData.additionalInfo.sumsubVerificationStatus.isEdd) {
                    emitExchangeEffect(StartAutoVerify)
                    return
                }
                val buyCurrency = buyCurrency.value
                if (buyCurrency != null) {
                    // When a buy currency is set, a quote must already exist, otherwise this
                    // throws IllegalStateException. With no buy currency, nothing is emitted.
                    val quote = quote.value ?: throw IllegalStateException("No quote")
                    emitExchangeEffect(ReviewBottomSheetData(quote, buyCurrency))
                }
            }

            is OpenHandler -> {
                val buyCurrency = buyCurrency.value
                val sellCurrency = sellCurrency.value
                // The open task runs only when both currencies are chosen; otherwise the event is
                // ignored.
                if (sellCurrency != null && buyCurrency != null) {
                    launchFlow(event, OpenTask(this, sellCurrency, buyCurrency, null)).launch()
                }
            }

            is BackPressedEvent -> emitExchangeEffect(NavigateBack)

            is CurrencySelectedEvent -> {
                // Percentage shortcut. For example, maxRate 200.0 at 25 percent gives 50.0, which
                // is formatted to the sell currency's minor units. It is then dispatched as if the
                // user had typed it, so the FLOATING path and refreshQuote follow.
                val percentage = event.percentage
                if (percentage != null) {
                    val percentValue = percentage.getPercentValue()
                    // Share of the maximum amount picked by the user
                    val amount = maxRate!! * percentValue / 100.0
                    val formatted = amount.formatAmount(sellCurrency.value!!.minorUnit, false)
                    dispatchEvent(SellAmountChangedEvent(formatted))
                }
                // The state reducer runs whether or not the event carried a percentage.
                updateState(EventReducer(13, event))
            }

            is ClearReceiveActionEvent -> {
                // Both currencies must be set here, because !! throws otherwise. The last
                // navigation argument repeats the buy currency's system code.
                val sellCurr = sellCurrency.value!!
                val buyCurr = buyCurrency.value!!
                emitExchangeEffect(
                    NavigateToExchange(
                        sellCurr,
                        buyCurr,
                        "$feePercent%",
                        sellAmount.value,
                        buyAmount.value,
                        buyCurrency.value!!.systemCode
                    )
                )
            }

            is ClearSellActionEvent -> {
                // Swaps both currencies and both amounts but leaves amountType unchanged. The same
                // mode therefore now parses the value that came from the other side.
                // DashboardEvent then re-requests trading pairs for the new sell currency.
                val currency = sellCurrency.value
                val amount = sellAmount.value
                sellCurrency.value = buyCurrency.value
                buyCurrency.value = currency
                sellAmount.value = buyAmount.value
                buyAmount.value = amount

                updateState(StateReducer(27))
                dispatchEvent(DashboardEvent)
                refreshQuote()
            }
        }
    }

    /**
     * Returns true only when no VPN is detected and the country is not restricted. The VPN check
     * comes first, so at most one effect is emitted per call.
     */
    suspend fun checkGeofencing(): Boolean {
        val geofencingStatus = interactor.authMediator.checkAuthGeofencing()

        if (geofencingStatus.vpnDetected) {
            emitExchangeEffect(ShowVpnDetectedErrorEffect)

            return false
        } else if (geofencingStatus.countryRestricted) {
            emitEffect(CountryRestrictedEvent)

            return false
        }

        return true
    }

    /**
     * Rebuilds the receive options for the current sell currency. It returns true only when the
     * selected buy currency had to be replaced. With no sell currency it just empties the map and
     * returns false.
     */
    fun updateBuyCurrencies(): Boolean {
        buyCurrencies.clear()

        val sourceCurrencyCode = sellCurrency.value?.systemCode
        if (sourceCurrencyCode != null) {
            // Missing pairs yield an empty set. The mutable copy lets EUR be removed without
            // changing tradingPairs.
            val availableTargetCurrencyCodes =
                tradingPairs?.exchange?.get(sourceCurrencyCode)?.toMutableSet() ?: LinkedHashSet()
            if (!euroProductsEnabled.value) {
                availableTargetCurrencyCodes.remove(FiatCurrencyCode.EUR.systemCode)
            }
            // Currencies are filtered against the allowed codes and sorted by CurrencyCriterion;
            // that sorted order becomes the map's insertion order.
            val buyCurrenciesOptions = currencies.asSequence()
                .filter(CurrencyPredicate(availableTargetCurrencyCodes, 0)).sortedWith(
                CurrencyCriterion(0)
            )

            for (option in buyCurrenciesOptions) {
                val currency = option as Currency
                buyCurrencies[currency.systemCode] = currency
            }

            val selectedBuyCurrencyCode = buyCurrency.value?.systemCode
            val preferredCurrencyCode = preferredCurrencyCode?.second

            // Update buy currency from preference, then USDT, then the first available one
            if (selectedBuyCurrencyCode == null || selectedBuyCurrencyCode !in availableTargetCurrencyCodes) {
                // Fallback order is the preferred code, then USDT, then the first option. For
                // example, with no preference and USDT allowed, USDT is chosen. If no options
                // exist, values.first() throws NoSuchElementException.
                buyCurrency.value =
                    buyCurrencies[preferredCurrencyCode]
                        ?: buyCurrencies[CryptoCurrencyCode.USDT.systemCode]
                        ?: buyCurrencies.values.first()
                return true
            }
        }

        return false
    }

    // reloadOnForce submits through the quote job holder instead of dispatching directly;
    // resetQuoteRequest cancels the pending quote request first
    fun refreshQuote(
        reloadOnForce: Boolean = true,
        reloadOnError: Boolean = false,
        resetQuoteRequest: Boolean = true
    ) {
        val quoteJob = quoteJob

        // The old quote and any running calculation are dropped up front, so the screen never
        // pairs a quote with outdated inputs.
        quote.value = null
        swapJob?.cancel()
        updateState(SwapStateReducer(2))
        if (resetQuoteRequest) {
            // ClearReceiveAction cancels the pending quote request and resets remainingAllowance
            // before the new calculation starts.
            dispatchEvent(ClearReceiveAction)
        }

        val sellCurrency = sellCurrency.value
        val buyCurrency = buyCurrency.value
        val exchangeAmountType = amountType
        // Parses the amount on the driving side. For example, FIXED with a buy of "10" and a sell
        // of "3" uses 10.
        val amount = when (exchangeAmountType) {
            ExchangeAmountType.FLOATING -> sellAmount.value.parseAmount()
            ExchangeAmountType.FIXED -> buyAmount.value.parseAmount()
        }

        // A calculation is made only with both currencies set and a parsed amount that is not at
        // or below zero. Otherwise the queued quote job is cancelled.
        if (buyCurrency != null && sellCurrency != null && !(amount <= 0.0)) {
            val params =
                CalculateAmountEvent(
                    sellCurrency,
                    buyCurrency,
                    exchangeAmountType,
                    amount,
                    reloadOnError
                )
            if (reloadOnForce) quoteJob.submit(params) else dispatchEvent(params)
            return
        }
        quoteJob.job?.cancel()
    }

    /**
     * Clears the counter field for the mode: FLOATING clears the buy amount and FIXED clears the
     * sell amount, leaving the typed side intact.
     */
    fun clearAmountFor(exchangeAmountType: ExchangeAmountType) {
        when (exchangeAmountType) {
            ExchangeAmountType.FLOATING -> buyAmount.value = ""
            ExchangeAmountType.FIXED -> sellAmount.value = ""
        }
    }

    /**
     * Checks the amount against the From limits for FLOATING or the To limits for FIXED. It picks
     * the minimum error first, then the maximum error, else the fallback resource. For example,
     * FLOATING 5 with minAmountFrom 10 shows the minimum error formatted in the sell currency.
     */
    fun showAmountLimitError(
        sellCurrency: Currency,
        buyCurrency: Currency,
        exchangeAmountType: ExchangeAmountType,
        amount: Double,
        limit: ExchangeLimitData
    ) {
        when (exchangeAmountType) {
            ExchangeAmountType.FLOATING -> {
                val error = when {
                    amount < limit.minAmountFrom -> StringResource(
                        R.string.purchase_min_amount_error,
                        limit.minAmountFrom.formatAsCurrency(sellCurrency)
                    )

                    amount > limit.maxAmountFrom -> StringResource(
                        R.string.purchase_max_amount_error,
                        limit.maxAmountFrom.formatAsCurrency(sellCurrency)
                    )

                    else -> StringResource(2131886973)
                }
                updateState(InputErrorReducer(error, 1))
            }

            ExchangeAmountType.FIXED -> {
                val error = when {
                    amount < limit.minAmountTo -> StringResource(
                        R.string.purchase_min_amount_error,
                        limit.minAmountTo.formatAsCurrency(buyCurrency)
                    )

                    amount > limit.maxAmountTo -> StringResource(
                        R.string.purchase_max_amount_error,
                        limit.maxAmountTo.formatAsCurrency(buyCurrency)
                    )

                    else -> StringResource(2131886973)
                }
                updateState(InputErrorReducer(error, 3))
            }
        }
    }

    /**
     * Returns false and posts the max-rate error only when the amount exceeds maxRate. With
     * maxRate 100.0, an amount of 120.0 fails and 100.0 passes because the check is strict. A null
     * maxRate always passes.
     */
    fun checkMaxRate(
        amount: Double
    ): Boolean {
        val maxRate = maxRate
        if (maxRate != null && amount > maxRate) {
            val maxRateMessage = StringResource(R.string.exchange_max_rate_error)
            updateState(InputErrorReducer(maxRateMessage, 2))

            return false
        }

        return true
    }
}
