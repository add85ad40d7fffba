/*
 * Drives a buy-crypto review screen by building the starting ReviewBuyState from the shared
 * BuyCryptoStateHolder and its constructor arguments, then turning each incoming BaseEvent into a
 * state update, a side effect or a further event. onEvent routes events: it emits
 * BuyCryptoSideEffects for the screen, changes state through updateReview, or runs coroutines that
 * call the interactor cast to ExchangeInteractor. Continue passes through a geofencing check in
 * SelectSellCurrencies before reaching StartPayment, while SkipGeofencing goes to StartPayment
 * directly. The shared holder is read at construction and written back once StartPayment resolves
 * a buy flow. walletUuid is read only at that point, so it can be set any time before then.
 */
package app.buy

import com.jalronex.application.R

import com.jalronex.application.ui.base.events.BaseEvent
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.exchange.ExchangeInteractor
import app.exchange.ExchangeOrderBuilder
import app.interactor.BuyCryptoInteractorHolder
import app.keyboard.EmptyText
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.payment2.PaymentMethod as PaymentMethod2
import app.zenrirex.Frequency
import com.arkivanov.decompose.ComponentContext as TabHolder
import app.sharedstate.BuyCryptoStateHolder
import app.support.parseDouble
import app.support2.orZero
import app.buy.ElbeTraBanner as ElbeTraWarning
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.enums.VengaLocale
import effects.CountryRestrictedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.exchange.fromAmount
import app.exchange.toAmount
import app.flow.CoroutineEventHandler
import app.state.BaseState
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import effects.UiEffect
import kotlinx.coroutines.flow.StateFlow

class BuyCryptoViewModel(
    context: TabHolder,
    initialAmount: Double,
    private val optionalAmount: Double?,
    countryCode: String?,
    private val paymentSetup: PaymentMethod2?,
    private val paySession: PaySessionData?,
    private val feeSource: Frequency?,
    private val recurringSetup: ZenriRex.Setup?,
    dispatchers: AppDispatchers,
    override val interactor: BuyCryptoInteractorHolder,
    private val coordinator: BuyCryptoStateHolder,
) : BaseViewModel(
    dispatchers,
    interactor,
    initialState(
        initialAmount,
        countryCode,
        feeSource,
        recurringSetup,
        coordinator
    )
) {
    /**
     * Holds the running ResolveGhostBalance request, so each newer request cancels the one before
     * it; no other branch assigns or cancels it.
     */
    private var sellJob: Job? = null

    /**
     * Adds what initialState leaves out: the banner when the shared currencyTo reports
     * isElbeTra(), and the preset fee when optionalAmount is given.
     */
    init {
        val sellState = coordinator.state.value
        val currencyTo = sellState?.currencyTo

        if (currencyTo != null && currencyTo.isElbeTra()) {
            val warning = ElbeTraWarning(currencyTo.name)
            updateReview {
                copy(elbeTraBanner = warning)
            }
        }
        // The payment option's fee (ViewModelFactory kind 0's "fee"), in the source currency's minor unit and, for the fee's
        // rows, with the fiat source's symbol, as MultiLambda's kind 0 shows a preset fee.
        optionalAmount?.let { fee -> sellState?.currencyFrom?.let { from -> updateReview {
            // The fee is formatted to the source currency's minorUnit. For a fiat source, the
            // subtitle parses that text back and adds the symbol; any other currency shows the
            // bare text. Both need a currencyFrom in the shared state, and without one the fee
            // stays at the "0.0" set by initialState.
            val feeText = CurrencyFormatter.formatDecimal(fee, from.minorUnit, false)
            copy(fee = feeText, feeSubtitleText = ErrorText((from as? Currency.Fiat)?.let { CurrencyFormatter.formatFiatWithSymbol(it, feeText.parseDouble()) } ?: feeText))
        } } }


        context.lifecycle
            .addObserver(ScreenLifecycle(this, 1))
        context.lifecycle
            .addObserver(ScreenLifecycle(this, 0))
    }

    /** The crypto wallet the buy credits (ViewModelFactory kind 0 sets it from the review's arguments). */
    var walletUuid: String = ""

    /** The review's state, as its fragment (DepositFragment) renders it. */
    val state: StateFlow<*> get() = stateFlow

    /** The review's own effects are its fragment's screen actions (DepositFragment.onEffect). */
    private fun emitEffect(effect: BuyCryptoSideEffect) = emitUiEvent(effect)

    /** The restrictions' effects, which every screen handles alike. */
    private fun sendGlobalEffect(effect: UiEffect) = emitEffect(effect)

    /** ScreenLifecycle's name for handing the view model an event. */
    fun sendEvent(event: BaseEvent) = dispatchEvent(event)

    /** A change of the review's state. */
    private fun updateReview(update: ReviewBuyState.() -> ReviewBuyState) = updateState { state: BaseState -> (state as ReviewBuyState).update() }

    /**
     * Events with no branch here are ignored, because this when has no else. Navigation events
     * only emit their matching side effect, and the rest read getState() inside launchCoroutine.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is ReviewBuyEvent.ResolveGhostBalance -> {
                // Cancelling happens before the currency checks, so a request with a missing
                // currency still stops an earlier one without starting a new one.
                sellJob?.cancel()
                val currencyFrom = getState().currencyFrom ?: return
                val currencyTo = getState().currencyTo ?: return
                // The order is built on Dispatchers.IO. On success, its from and to amounts become
                // the two subtitles; no error handler is passed, so only a success changes the
                // state.
                sellJob = launchCoroutine(event) {
                    withContext(
                        Dispatchers.IO,
                        ExchangeOrderBuilder(
                            interactor = interactor as ExchangeInteractor,
                            cryptoCurrency = currencyTo,
                            fiatCurrency = currencyFrom
                        )
                    )
                }.launchWithResult(
                    { exchangeOrder ->
                        updateReview {
                            copy(
                                amountSubtitleText = ErrorText(
                                    CurrencyFormatter.formatCryptoAmount(exchangeOrder.fromAmount, currencyFrom)
                                ),
                                currencyToSubtitleText = ErrorText(
                                    CurrencyFormatter.formatCryptoAmount(exchangeOrder.toAmount, currencyTo)
                                )
                            )
                        }
                    },
                    null
                )
            }

            is BuyCryptoEvents.GoBackToDashboard -> {
                emitEffect(BuyCryptoSideEffect.GoToDashboard)
            }

            is BuyCryptoEvents.StartEvneLor -> {
                emitEffect(BuyCryptoSideEffect.GoToEvneLor)
            }

            is BuyCryptoEvents.HandleError -> {
                emitEffect(BuyCryptoSideEffect.HandleError)
            }

            is UpdateAmount -> {
                emitEffect(BuyCryptoSideEffect.UpdateAmount)
            }

            is BuyCryptoEvents.LoadLocale -> {
                // Replaces the English locale set by initialState with the one the locale mediator
                // reports.
                launchCoroutine(event) {
                    val vengaLocale = (interactor as ExchangeInteractor).localeMediator.getVengaLocale()
                    updateReview { copy(vengaLocale = vengaLocale) }
                }.launch()
            }

            is BuyCryptoEvents.StartPayment -> {
                // With a pay session present, the payment starts at once, and paymentSetup must
                // then be non-null or requireNotNull throws IllegalArgumentException. Without a
                // session, the buy flow is first resolved through the interactor.
                if (paySession != null) {
                    val paymentSetup = requireNotNull(paymentSetup)
                    emitEffect(StartPayment(paymentSetup, paySession, feeSource, recurringSetup))
                } else {
                    // A missing currency ends the coroutine with IllegalStateException from
                    // error(), and a currencyTo that is not Currency.Crypto fails the cast; in
                    // either case resolveBuyCryptoFlow is never called.
                    launchCoroutine(event) {
                        val coordinatorState = coordinator.state
                        val fromCurrency = getState().currencyFrom
                            ?: error("No currencyFrom")

                        val toCurrency = getState().currencyTo
                            ?: error("No currencyTo")

                        val crypto = toCurrency as Currency.Crypto
                        // The amount is the state's intentAmount, which initialState took from the
                        // constructor amount or, when that was not positive, from the shared
                        // state.
                        val buyCrypto = (interactor as ExchangeInteractor).resolveBuyCryptoFlow(
                            getState().intentAmount,
                            fromCurrency.code.value,
                            crypto.code.value,
                            walletUuid
                        )
                        // Remember the resolved buy flow in the shared buy state
                        buyCrypto?.let {
                            // Stores the flow's uuid as exchangeOrderId in the shared holder. A
                            // null holder state stays null, and a null result skips this write.
                            coordinatorState.update { currentState -> currentState?.copy(
                                exchangeOrderId = it.uuid,
                                buyCryto = buyCrypto
                            ) }
                        }

                        val fiatWalletId = (interactor as ExchangeInteractor)
                            .getFiatWalletMediator
                            .getEuroWalletId()

                        // The effect carries the id from getEuroWalletId whether or not a buy flow
                        // was resolved.
                        emitEffect(StartEvneLor(fiatWalletId))
                    }.launch()
                }
            }

            is BuyCryptoEvents.Continue -> {
                // Continue never starts payment itself; it always passes through the geofencing
                // check first.
                dispatchEvent(BuyCryptoEvents.SelectSellCurrencies)
            }

            is BuyCryptoEvents.SelectSellCurrencies -> {
                launchCoroutine(event) {
                    val geoBlockStatus = (interactor as ExchangeInteractor).getAppConfigMediator
                        .checkAuthGeofencing()

                    // The checks run in order, so a detected VPN wins over a country restriction
                    // when both are set, and only a status with neither dispatches StartPayment.
                    when {
                        geoBlockStatus.vpnDetected -> {
                            emitEffect(BuyCryptoSideEffect.VpnDetected)
                        }

                        geoBlockStatus.countryRestricted -> {
                            sendGlobalEffect(CountryRestrictedEvent)
                        }

                        else -> {
                            dispatchEvent(BuyCryptoEvents.StartPayment)
                        }
                    }
                }.launch()
            }

            is BuyCryptoEvents.SkipGeofencing -> {
                // Reaches StartPayment without calling checkAuthGeofencing.
                dispatchEvent(BuyCryptoEvents.StartPayment)
            }
        }
    }
}

/**
 * Builds the first ReviewBuyState from the arguments and reads of coordinator.state, with
 * placeholders that init and later events replace: fee "0.0", empty fee and amount subtitles, no
 * market order and English as the locale.
 */
private fun initialState(
    amount: Double,
    countryCode: String?,
    feeSource: Frequency?,
    recurringSetup: ZenriRex.Setup?,
    coordinator: BuyCryptoStateHolder
): ReviewBuyState {
    // The header text depends only on whether a recurring setup exists. Both this and the confirm
    // text get currencyTo's systemCode as their one argument, or an empty string when the shared
    // state has no currencyTo.
    val desc = StringResource(
        if (recurringSetup != null) R.string.streak_requirements_desc_and_buy else R.string.from_your_balance,
        arrayOf(coordinator.state.value?.currencyTo?.systemCode ?: "")
    )

    // Formats the shared intentAmount, or zero when it is absent, in currencyFrom and strips zero
    // decimals. With no currencyFrom or a null format result, the text is empty.
    val formattedAmountFrom = coordinator.state.value?.currencyFrom?.let { currency ->
        CurrencyFormatter.formatWithCurrency(currency, orZero(coordinator.state.value?.intentAmount))
            ?.let(CurrencyFormatter::stripZeroDecimals)
    }.orEmpty()

    // A positive constructor amount wins: an amount of 25.0 gives 25.0, while 0.0 with a shared
    // intentAmount of 40.0 gives 40.0, and 0.0 with no shared amount gives 0.0. paymentOption
    // shows the country code as text when one is given, otherwise the support_text resource.
    return ReviewBuyState(
        headerTitleAsset = desc,
        currencyFrom = coordinator.state.value?.currencyFrom,
        elbeTraBanner = null,
        euroSubtitleText = ErrorText(formattedAmountFrom),
        currencyTo = coordinator.state.value?.currencyTo,
        currencyToSubtitleText = coordinator.state.value?.let { state ->
            ErrorText(
                CurrencyFormatter.formatCryptoAmount(state.amountTo.parseDouble(), state.currencyTo)
            )
        } ?: EmptyText,
        intentAmount = if (amount <= 0.0) orZero(coordinator.state.value?.intentAmount) else amount,
        amountTo = coordinator.state.value?.amountTo.orEmpty(),
        fee = "0.0",
        feeSubtitleText = EmptyText,
        amountSubtitleText = EmptyText,
        confirmText = StringResource(
            R.string.one_formatted,
            arrayOf(coordinator.state.value?.currencyTo?.systemCode ?: "")
        ),
        marketOrderData = null,
        vengaLocale = VengaLocale.English,
        paymentOption = countryCode?.let(::ErrorText) ?: StringResource(
            R.string.support_text,
            emptyArray()
        ),
        zenriRexFrequency = feeSource,
        zenriRexSetup = recurringSetup
    )
}

/* The review's state as the view model reads it off getState(). */
private val BaseState.currencyFrom get() = (this as ReviewBuyState).currencyFrom
/**
 * Like currencyFrom, these casts throw ClassCastException when the state is not a ReviewBuyState.
 */
private val BaseState.currencyTo get() = (this as ReviewBuyState).currencyTo
private val BaseState.intentAmount get() = (this as ReviewBuyState).intentAmount

/** Runs the request and hands its exchange order to [onSuccess]. */
@Suppress("UNCHECKED_CAST")
private fun CoroutineEventHandler.launchWithResult(onSuccess: (ExchangeMarketOrderData) -> Unit, onError: ((Throwable) -> Unit)?) =
    launch({ onSuccess(it as ExchangeMarketOrderData) }, onError)
