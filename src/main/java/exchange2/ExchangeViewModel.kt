/*
 * Runs the buy/sell form: events pass through handleEvent, which updates mutable fields and
 * BuySellState and starts loads via the account mediator. Construction requests the profile and
 * agreements; DataEvent sets the exchange type, loads that type's pair map and selects default
 * currencies. Currency changes and blank amounts clear stale quotes, and edits then call
 * requestCryptoQuote (a balance check that enables canQuote) or requestExchange, which sends
 * QuotesEvent through its own launcher. A successful quote picks a payment method when it offers
 * any, and CurrencyListUpdate builds that method's label. ContinueClickEvent needs a verified
 * profile and both currencies, then opens the payment page or the exchange screen.
 */
package exchange2

import com.jalronex.domain.mediators.getCurrenciesDashboard
import com.jalronex.domain.mediators.getProfileInfo
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.amount.parseAmount
import app.dispatchers.AppDispatchers
import app.currency2.CurrencyFormatter
import app.error3.HandledError
import app.payment.resources.PaymentTypeResources
import app.payments.CardEvent
import app.viewmodel5.LogoutViewModel
import app.ui.navigation2.StateReducer
import app.viewmodel5.launchRequest
import app.viewmodel5.loadFlow
import app.viewmodel5.requestLauncher
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsDataOld
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeType
import effects.CountryRestrictedEvent
import effects.LoadingState
import paymentmethod.IconContent as PaymentMethodName
import paymentmethod.LoadingContent as PlatformMethodName
import exchange.payment.model.ExchangePaymentItem
import exchange.payment.model.FirstExchangePayment
import exchange.payment.model.OtherExchangePayment
import exchange.payment.model.ExchangePaymentPlaceholder
import paymentmethod.ContentState as PaymentMethod
import app.util3.DefaultAppDispatchers
import effects.UiEffect
import app.flow5.AccountMediator
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager

/**
 * The form's working values live in the mutable fields below, beside BuySellState. Most handlers
 * rely on exchangeType, which only DataEvent sets.
 */
class ExchangeViewModel(dispatchers: AppDispatchers, interactor: CardEvent) :
    LogoutViewModel(dispatchers, interactor, BuySellState()) {

    /**
     * Built by the buy/sell fragment itself: the dispatchers, the account mediator and the
     * analytics and error managers come from the graph's mediator providers, as the exchange
     * screens' factory (app.exchange9.ViewModelFactory case 6) reads them.
     */
    constructor() : this(DefaultAppDispatchers(), exchangeProviders().secondProvider.get() as CardEvent) {
        // This body runs after the init block, so CameraConfig and AgreementsRequestEvent are
        // dispatched before these two managers are assigned. The providers are read a second time
        // because the delegated call keeps no reference to them.
        val providers = exchangeProviders()
        analyticsManager = providers.mediatorBaseComponent.analyticsSink.get() as ScreenViewAnalyticsManager
        errorManager = providers.mediatorBaseComponent.endpointConfig.get() as EventFlowHolder
    }

    /** The account mediator (the graph hands it as the exchange screens' interactor). */
    override val interactor: AccountMediator get() = super.interactor as AccountMediator

    /** Places the exchange on the one quote with the chosen method's type: its page's address (the first commit's [CreateExchangeUrl]). */
    private suspend fun AccountMediator.getPaymentUrl(quoteData: com.jalronex.domain.entities.data.exchange.ExchangeQuoteData?): String =
        CreateExchangeUrl(this@ExchangeViewModel, checkNotNull(quoteData) { "No quote" }).run().first

    /** The screen state as the fragment collects it. */
    val state get() = stateFlow

    /** The screen's one-off effects go to the fragment's handleScreenAction. */
    fun emitEffect(effect: ExchangeTrigger) = emitUiEvent(effect)

    /** A common effect (the loader, a restriction screen) under the name the view model sends it by. */
    fun updateState(effect: UiEffect) = emitEffect(effect)

    /**
     * These are the two sides of the form. For BUY the source is the fiat and the target the
     * crypto; for SELL the source is the crypto and the target the fiat, as the two selection
     * events assign them.
     */
    internal var sourceCurrency: Currency? = null
    internal var targetCurrency: Currency? = null
    /**
     * This holds the last successful quote response and is cleared by resetState. Both the
     * payment-method list and Continue read only its first quote.
     */
    private var quotes: ExchangeQuotesData? = null
    /**
     * This is the chosen method, set by PaymentSelectedEvent and nulled by resetState. While it is
     * null, CurrencyListUpdate falls back to the per-type placeholder.
     */
    internal var paymentData: ExchangePaymentData? = null
    /**
     * This is the parsed value of whichever field was edited last. requestExchange and QuotesEvent
     * both refuse values of zero or below.
     */
    private var amount = 0.0
    /**
     * This gates requestExchange. CheckCryptoBalanceEvent sets it false while the balance loads
     * and true once the load passes; for non-sell types it becomes true at once, and a sell-side
     * amount edit forces it true.
     */
    internal var canQuote = false
    /**
     * DataEvent must set this before any event that reads it; reading it earlier throws.
     */
    internal lateinit var exchangeType: ExchangeType
    /**
     * Set only when the CameraConfig profile load succeeds; ContinueClickEvent checks that it is
     * set before reading it.
     */
    internal lateinit var profileInfo: ProfileInfoData
    /**
     * loadBuyPairs copies the buy default pair as is, while loadSellPairs copies the sell default
     * pair with from and to swapped.
     */
    internal var defaultToCode: CurrencyCode? = null
    internal var defaultFromCode: CurrencyCode? = null
    /**
     * These hold the last fiat and crypto chosen, whichever side each sits on. requestCryptoQuote
     * and ResultSuccess use cryptoCurrency.
     */
    internal var fiatCurrency: Currency.Fiat? = null
    internal var cryptoCurrency: Currency.Crypto? = null
    /**
     * These are the full lists that the selection events filter by the pair maps. Each DataEvent
     * reloads them.
     */
    internal var fiatCurrencies: List<Currency.Fiat> = emptyList()
    internal var cryptoCurrencies: List<Currency.Crypto> = emptyList()

    /**
     * This map is looked up by the selected fiat's code. For example, a fiat mapped to two crypto
     * codes leaves only those two cryptos in the offered list.
     */
    internal var buyPairs: Map<CurrencyCode, Set<CurrencyCode>> =
        emptyMap() // from currencyCode to target currencies
    /**
     * This map is keyed the other way: the selected crypto's code gives the fiat codes it can be
     * sold for.
     */
    internal var sellPairs: Map<CurrencyCode, Set<CurrencyCode>> = emptyMap()
    /**
     * This is true after a receive-side edit (the state's fromAmount) and false after a sell-side
     * one. It picks FLOATING or FIXED, decides which field requestExchange blanks, and decides
     * whether PaymentSelectedEvent refills toAmount.
     */
    internal var isFloatingAmount: Boolean = true

    private val fromAmount = AmountState()
    private val toAmount = AmountState()
    /**
     * Balance checks and quote requests get separate launchers. resetState cancels only the
     * exchangeRequests job, and a blank receive amount cancels the quoteRequests job.
     */
    private val quoteRequests = requestLauncher()
    private val exchangeRequests = requestLauncher()

    /**
     * The profile and agreement loads start as soon as the view model is built, before any screen
     * data arrives.
     */
    init {
        dispatchEvent(CameraConfig)
        dispatchEvent(AgreementsRequestEvent)
    }

    /**
     * This returns true when no geofencing data comes back or neither flag is set. A VPN hit emits
     * VpnDetectedEffect plus LoadingState(true); a country restriction sends only the restriction
     * event. Both cases return false, and VPN wins when both flags are set.
     */
    internal suspend fun checkGeofencing(): Boolean {
        val authGeofencingData = interactor.authMediator.checkAuthGeofencing() ?: return true
        when {
            authGeofencingData.vpnDetected -> {
                emitEffect(VpnDetectedEffect)
                updateState(LoadingState(true))
                return false
            }
            authGeofencingData.countryRestricted -> {
                updateState(CountryRestrictedEvent)
                return false
            }
            else -> {
                return true
            }
        }
    }

    /**
     * Each list comes from the first value of its mediator flow, so the call suspends until both
     * flows emit. Only the fiat entries of the dashboard are kept.
     */
    internal suspend fun loadBuyPairs(pairs: ExchangeTradingPairsDataOld) {
        fiatCurrencies = interactor.currencyMediator.getCurrenciesDashboard().first().filterIsInstance<Currency.Fiat>()
        cryptoCurrencies = interactor.cryptoCurrencyMediator.getCryptoCurrencies().first()
        buyPairs = pairs.buy
        defaultFromCode = pairs.defaultPairs.buy?.from
        defaultToCode = pairs.defaultPairs.buy?.to
    }

    internal suspend fun loadSellPairs(pairs: ExchangeTradingPairsDataOld) {
        fiatCurrencies = interactor.currencyMediator.getCurrenciesDashboard().first().filterIsInstance<Currency.Fiat>()
        cryptoCurrencies = interactor.cryptoCurrencyMediator.getCryptoCurrencies().first()
        sellPairs = pairs.sell
        // The sell default pair is stored reversed relative to the buy one: its to becomes
        // defaultFromCode.
        defaultFromCode = pairs.defaultPairs.sell?.to
        defaultToCode = pairs.defaultPairs.sell?.from
    }

    /**
     * This is the single dispatcher for screen events. Each branch mutates fields and state
     * synchronously and starts any remote work via loadFlow or launchCoroutine, whose callbacks
     * re-enter through dispatchEvent or updateState.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is CameraConfig -> {
                val request = loadFlow(event, interactor.profile.getProfileInfo())
                request.isImportant = false
                // A failed load leaves profileInfo unset; ContinueClickEvent detects that and
                // dispatches this event again.
                request.onSuccess { info: ProfileInfoData -> profileInfo = info }
            }

            is DataEvent -> {
                exchangeType = event.exchange
                cryptoCurrency = event.target
                // The label refresh runs before the pairs load, so it already reflects the new
                // exchangeType.
                dispatchEvent(CurrencyListUpdate)
                launchCoroutine(event) {
                    val pairs = interactor.getTradingPairs()
                    // The type decides which pair map gets filled; the other map keeps its earlier
                    // value.
                    if (exchangeType.isBuy()) loadBuyPairs(pairs) else loadSellPairs(pairs)
                }.onSuccess { _: Any? ->
                    // The type's lists and its default pair (the crypto opened for, else the
                    // pairs' default), each side selected.
                    DefaultCurrencyCoroutine(this)()
                }
            }

            is ReloadEvent -> {
                // The Boolean from checkGeofencing is not inspected. Any completed check refreshes
                // the label, and a blocked check has already sent its own effects.
                val request = launchCoroutine(event) { checkGeofencing() }
                request.isImportant = false
                request.onSuccess { _: Any? -> dispatchEvent(CurrencyListUpdate) }
            }

            is AmountReceiveChangedEvent -> {
                isFloatingAmount = true
                // The raw text is stored before parsing, so the field keeps exactly what was
                // typed.
                updateState { (it as BuySellState).copy(fromAmount = event.amount) }
                amount = parseAmount(event.amount)
                fromAmount.sellAmount = amount
                // A blank value cancels a pending balance check and resets the form. A non-blank
                // one goes through requestCryptoQuote, which does nothing until a crypto is
                // chosen.
                if (event.amount.isBlank()) {
                    (quoteRequests.job as Job?)?.cancel()
                    resetState()
                    return
                } else requestCryptoQuote()
            }

            is AmountSellChangedEvent -> {
                // This sell-side edit skips the balance check by setting canQuote itself and goes
                // straight to requestExchange.
                isFloatingAmount = false
                updateState { (it as BuySellState).copy(toAmount = event.amount) }
                amount = parseAmount(event.amount)
                toAmount.receiveAmount = amount
                if (event.amount.isBlank()) {
                    resetState()
                    return
                }
                canQuote = true
                requestExchange()
            }

            is CurrencySelectedEvent -> {
                // The offered list is emptied and the form reset first, so quotes and the chosen
                // method never outlive a currency change.
                updateState { (it as BuySellState).copy(currencies = emptyList()) }
                resetState()
                when (exchangeType) {
                    ExchangeType.BUY -> {
                        val fiat = event.currency
                        val availableCryptoCurrencies = cryptoCurrencies.filter {
                            buyPairs[fiat.code]?.contains(it.code) == true
                        }
                        // The current target is kept if the new fiat still allows it; otherwise
                        // the first allowed crypto is taken. An empty list gives null, and
                        // requestExchange then returns early.
                        val cryptoCurrency =
                            targetCurrency?.takeIf { availableCryptoCurrencies.contains(it) }
                                ?: availableCryptoCurrencies.firstOrNull()
                        sourceCurrency = fiat
                        targetCurrency = cryptoCurrency
                        fiatCurrency = fiat
                        updateState {
                            (it as BuySellState).copy(
                                fromCurrency = sourceCurrency,
                                toCurrency = targetCurrency,
                                currencies = availableCryptoCurrencies,
                            )
                        }
                        requestExchange()
                    }

                    // For SELL the fiat is only the target and the source crypto stays, so the
                    // balance check is run again before quoting.
                    ExchangeType.SELL -> {
                        val fiat = event.currency
                        targetCurrency = fiat
                        fiatCurrency = fiat
                        updateState { (it as BuySellState).copy(toCurrency = targetCurrency) }
                        requestCryptoQuote()
                    }

                    // Every other exchange type ignores the selection.
                    ExchangeType.SWAP,
                    ExchangeType.EXCHANGE,
                    ExchangeType.BUY_CRYPTO,
                    ExchangeType.BUY_CRYPTO_REVIEW,
                    ExchangeType.SELL_CRYPTO -> Unit
                }
            }

            is CryptoCurrencySelectedEvent -> {
                // toCurrency is cleared first. BUY sets it straight back, and SELL takes it from
                // the filtered fiat list.
                updateState { (it as BuySellState).copy(toCurrency = null) }
                resetState()
                when (exchangeType) {
                    ExchangeType.BUY -> {
                        val cryptoCurrency = event.currency
                        targetCurrency = cryptoCurrency
                        this.cryptoCurrency = cryptoCurrency
                        updateState { (it as BuySellState).copy(toCurrency = targetCurrency) }
                        requestExchange()
                    }

                    ExchangeType.SELL -> {
                        val cryptoCurrency = event.currency
                        val availableFiatCurrencies = fiatCurrencies.filter {
                            sellPairs[cryptoCurrency.code]?.contains(it.code) == true
                        }
                        // This keeps the current fiat when the new crypto can still be sold for
                        // it, else takes the first allowed fiat or null.
                        val fiatCurrency =
                            targetCurrency?.takeIf { availableFiatCurrencies.contains(it) }
                                ?: availableFiatCurrencies.firstOrNull()
                        sourceCurrency = cryptoCurrency
                        targetCurrency = fiatCurrency
                        this.cryptoCurrency = cryptoCurrency
                        updateState {
                            (it as BuySellState).copy(
                                fromCurrency = sourceCurrency,
                                toCurrency = targetCurrency,
                                currencies = availableFiatCurrencies,
                            )
                        }
                        // The source is now this crypto, so its balance is checked; a successful
                        // check may then call requestExchange.
                        requestCryptoQuote()
                    }

                    ExchangeType.SWAP,
                    ExchangeType.EXCHANGE,
                    ExchangeType.BUY_CRYPTO,
                    ExchangeType.BUY_CRYPTO_REVIEW,
                    ExchangeType.SELL_CRYPTO -> Unit
                }
            }

            is PaymentSelectedEvent -> {
                paymentData = event.paymentData
                // The label refresh happens before the early returns, so it runs even without a
                // target.
                dispatchEvent(CurrencyListUpdate)
                val target = targetCurrency ?: return
                // Only a floating amount is refilled, from the method's amountTo formatted for the
                // target; a fixed amount stays as typed.
                val amount =
                    if (isFloatingAmount) CurrencyFormatter.format(target, event.paymentData.amountTo, true) else return
                updateState { (it as BuySellState).copy(toAmount = amount) }
            }

            is ShowPaymentMethodsEvent -> {
                // Nothing is shown until a method is chosen.
                val data = paymentData ?: return
                val paymentMethods = quotes
                    ?.quoteList
                    ?.firstOrNull()
                    ?.paymentMethods
                    ?.asSequence()
                    ?.filter { it.type != paymentData?.type }
                    ?.map { OtherExchangePayment(it) }
                    ?.toList()

                // The chosen method goes first. If the first quote offers other types, a
                // placeholder and then those others follow; for example, types A, B, C with B
                // chosen yields B, placeholder, A, C.
                val payments = buildList<ExchangePaymentItem> {
                    if (!paymentMethods.isNullOrEmpty()) {
                        add(ExchangePaymentPlaceholder)
                        addAll(paymentMethods)
                    }
                    add(0, FirstExchangePayment(data))
                }

                emitEffect(ShowPaymentMethodsEffect(payments))
            }

            CurrencyListUpdate -> {
                val data = paymentData
                val paymentName: PaymentMethod
                // Without a chosen method the label is a fixed value per type: one for SELL and
                // another for every other type. With a chosen method, the name and icon come from
                // its type.
                paymentName = if (data == null) {
                    PlatformMethodName(
                        when (exchangeType) {
                            ExchangeType.BUY,
                            ExchangeType.BUY_CRYPTO_REVIEW,
                            ExchangeType.SELL_CRYPTO,
                            ExchangeType.SWAP,
                            ExchangeType.EXCHANGE,
                            ExchangeType.BUY_CRYPTO -> 2131887002
                            ExchangeType.SELL -> 2131887056
                        },
                    )
                } else {
                    val paymentType = data.type
                    val method = PaymentTypeResources.getName(paymentType)
                    val icon = PaymentTypeResources.getIcon(paymentType)
                    PaymentMethodName(icon, method)
                }
                updateState { (it as BuySellState).copy(paymentMethod = paymentName) }
            }

            is CheckCryptoBalanceEvent -> {
                // canQuote stays false while a SELL balance load runs, so requestExchange calls
                // made meanwhile return early. On success, or at once for other types, it turns
                // true, and reverse then triggers a quote request.
                canQuote = false
                when {
                    exchangeType.isSell() -> {
                        val request = loadFlow(event, interactor.getCryptoQuote(event.currency))
                        request.isImportant = false
                        request.onSuccess { _: Any? ->
                            canQuote = true
                            if (event.reverse) requestExchange()
                        }
                    }

                    else -> {
                        canQuote = true
                        if (event.reverse) requestExchange()
                    }
                }
            }

            is QuotesEvent -> {
                // This reads the current amount field, which can differ from the amount carried by
                // the event.
                if (amount <= 0) {
                    updateState { (it as BuySellState).copy(isAmountError = true) }
                    return
                }

                val request = launchCoroutine(event) {
                    quotes = interactor.getExchangeQuotes(event)
                }
                request.isImportant = false
                // Both outcomes clear loading; only success also clears the amount error and turns
                // Continue on (the quotes' reducer, StateReducer 23).
                request.onResult(
                    { _: Any? -> updateState { state -> (state as BuySellState).copy(isLoading = false) } },
                    { _: Any? ->
                        updateState { state -> (state as BuySellState).copy(isLoading = false, isAmountError = false) }
                        updateState(StateReducer(23))
                        // The quote's method (the one chosen before, else its first) is chosen: what the form gets.
                        val methods = quotes?.quoteList?.firstOrNull()?.paymentMethods.orEmpty()
                        (methods.firstOrNull { it.type == paymentData?.type } ?: methods.firstOrNull())?.let { dispatchEvent(PaymentSelectedEvent(it)) }
                    },
                )
            }

            is AgreementsRequestEvent -> {
                // This is started without a callback; the agreements result is not kept here.
                launchCoroutine(event) { interactor.getAgreements() }.start()
            }

            is ContinueClickEvent -> {
                // Without a loaded profile the load is started again and nothing proceeds yet.
                if (!::profileInfo.isInitialized) {
                    updateState(LoadingState(false))
                    dispatchEvent(CameraConfig)
                    return
                }
                // An unverified profile, or one whose status has isEdd set, gets
                // VerificationRequiredEffect instead of proceeding.
                if (!profileInfo.isVerified || profileInfo.additionalInfo.sumsubVerificationStatus.isEdd) {
                    updateState(LoadingState(false))
                    emitEffect(VerificationRequiredEffect)
                    return
                }
                val source = sourceCurrency
                val target = targetCurrency
                // Continue does nothing until both sides are chosen.
                if (source == null || target == null) return
                val quotes = quotes
                // Exactly one quote goes straight to its payment URL, with HandledError passed to
                // ignoreError. A failure clears the loader, and success sends ResultSuccess with
                // that quote and the last crypto chosen. No quotes loaded, or several, fall
                // through to the exchange screen.
                if (quotes != null && quotes.quoteList.size == 1) {
                    val quoteData = quotes.quoteList.firstOrNull()
                    val request = launchCoroutine(event) { interactor.getPaymentUrl(quoteData) }
                    request.ignoreError(HandledError::class)
                    request.onResult(
                        { _: Any? -> updateState(LoadingState(false)) },
                        { url: String? ->
                            if (quoteData != null) {
                                emitUiEvent(ResultSuccess(url, quoteData, cryptoCurrency))
                            }
                        },
                    )
                    return
                }
                updateState(LoadingState(false))
                // The amount type follows the last edited side, and the method type is null when
                // none was chosen.
                emitEffect(
                    OpenExchangeEffect(
                        ExchangeData.BuySell(
                            exchangeType.isBuy(),
                            amount,
                            source,
                            target,
                            if (isFloatingAmount) ExchangeAmountType.FLOATING else ExchangeAmountType.FIXED,
                            paymentData?.type,
                        ),
                    ),
                )
            }

            is ExchangeRequestEvent -> {
                // The refresh runs with no result handling.
                val request = launchCoroutine(event) { interactor.refreshExchange() }
                request.isImportant = false
                request.start()
            }

            is ClearErrorEvent -> {
                // This clears the loader and tells the fragment that the current type's result is
                // unavailable.
                updateState(LoadingState(false))
                emitUiEvent(ResultNotAvailable(exchangeType))
            }
        }
    }

    /**
     * This cancels an in-flight quote request, drops the quotes and the chosen method, and resets
     * the label to its per-type default. Amounts and currencies are left alone, and quoteRequests
     * is not cancelled here.
     */
    fun resetState() {
        (exchangeRequests.job as Job?)?.cancel()
        quotes = null
        paymentData = null
        dispatchEvent(CurrencyListUpdate)
        updateState { (it as BuySellState).copy(isLoading = false, isAmountError = false) }
    }

    /**
     * The current amount and the last crypto are packed into a CheckCryptoBalanceEvent on
     * quoteRequests. It returns silently when no crypto has been chosen.
     */
    fun requestCryptoQuote() {
        val amount = amount
        val data = cryptoCurrency
        if (data == null) return
        quoteRequests.send(CheckCryptoBalanceEvent(data, amount, true, false))
    }

    fun requestExchange() {
        // This needs canQuote, both currencies and a positive amount; for example, an amount of
        // 0.0 returns without touching state. Otherwise the side not edited is blanked and loading
        // is shown while QuotesEvent is pending.
        if (!canQuote || sourceCurrency == null || targetCurrency == null || amount <= 0) return
        if (isFloatingAmount) updateState { (it as BuySellState).copy(toAmount = "", isLoading = true) }
        else updateState { (it as BuySellState).copy(fromAmount = "", isLoading = true) }
        exchangeRequests.send(
            QuotesEvent(
                sourceCurrency!!,
                targetCurrency!!,
                amount,
                if (isFloatingAmount) ExchangeAmountType.FLOATING else ExchangeAmountType.FIXED,
            ),
        )
    }
}
