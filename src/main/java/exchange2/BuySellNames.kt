package exchange2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType

/*
 * The buy/sell screen's events and effects under the names its fragment and view model use; each
 * stands for the compiled piece with that role (DataEvent, ReloadEvent, BuySellResult, ResultSuccess,
 * ResultNotAvailable).
 */

/** The screen's one-off effects (the fragment's handleScreenAction gets them). */
typealias AsyncEvent = ExchangeTrigger

/** The screen's start: the exchange type and the crypto it was opened for. */
fun ExchangeTrigger(exchangeType: ExchangeType, cryptoCurrency: Currency.Crypto?) = DataEvent(exchangeType, cryptoCurrency)

/** Back from the VPN check with a result: the geofencing check and the lists load again. */
val ExpectCallbackAsync: ExchangeUiEvent get() = ReloadEvent

/** The region check failed or was left: the loader stops and the screen shows the operation as not available. */
data object ClearErrorEvent : ExchangeUiEvent

/** The quotes' several providers: the provider choice opens for the exchange's data. */
typealias ExchangeFlowEffect = BuySellResult
typealias OpenExchangeEffect = BuySellResult

/** One quote: its payment page opens. */
typealias QuoteFlowEffect = ResultSuccess

/** The operation is not available for the exchange type. */
typealias ResultFlowEffect = ResultNotAvailable

/** The profile must be verified before an exchange. */
data object VerificationRequiredEffect : ExchangeTrigger
typealias SumsubEffect = VerificationRequiredEffect

/** A VPN was detected: the VPN check result screen opens. */
data object VpnDetectedEffect : ExchangeTrigger
typealias VpnCheckEffect = VpnDetectedEffect

/** The required agreements are not accepted: the consents screen opens. */
data object ConsentEventMarker : ExchangeTrigger

/** The exchange went through: the operations result shows. */
data object BackFlowEffect : ExchangeTrigger

/**
 * The form's three plain actions, in the order the fragment passes them: open the payment methods
 * (0), close their menu (1), continue (2): the first commit's [ViewModelAction].
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ExchangeAction(fragment: BuySellFragment, kind: Int): () -> Unit = ViewModelAction(fragment, kind) as () -> Unit

/** The payment row was tapped: the other payment methods of the quote are offered. */
data object NotificationSettingsEvent : ExchangeUiEvent
typealias ShowPaymentMethodsEvent = NotificationSettingsEvent

/** The continue button. */
data object FollowUpEvent : ExchangeUiEvent
typealias ContinueClickEvent = FollowUpEvent

/** The graph's mediator providers, which hold the exchange screens' interactor and managers. */
internal fun exchangeProviders(): app.di.MediatorProviders =
    app.component.AppComponentHolder.instance.getWalletComponent().getNavigationStateMapper().getComponent() as app.di.MediatorProviders

/** The pair and the other side's selectable currencies at once (the view model's currency picks). */
internal fun BuySellState.copy(fromCurrency: Currency?, toCurrency: Currency?, currencies: List<Currency>): BuySellState =
    copy(fromCurrency = fromCurrency, toCurrency = toCurrency).copy(currencies = currencies)

/** The start event's exchange type and crypto under the names the view model reads. */
val DataEvent.exchange: ExchangeType get() = exchangeType
val DataEvent.target: Currency.Crypto? get() = currency

/** The crypto quote's request also asks for the exchange quotes once it is in. */
val CheckCryptoBalanceEvent.reverse: Boolean get() = needUpdateQuotes

/** The crypto currencies under the call form the exchange screens use. */
internal fun com.jalronex.domain.mediators.CryptoCurrencyMediator.getCryptoCurrencies() = cryptoCurrencies

/** [ExchangeType.isBuy] / [ExchangeType.isSell] in the call form. */
internal fun ExchangeType.isBuy(): Boolean = isBuy
internal fun ExchangeType.isSell(): Boolean = isSell

/** Loads the profile (the continue button needs its verification). */
data object CameraConfig : ExchangeUiEvent

/** Asks for the agreements' state at start. */
data object AgreementsRequestEvent : ExchangeUiEvent

/** Refreshes the exchange's data. */
data object ExchangeRequestEvent : ExchangeUiEvent

/*
 * The account mediator's requests under the names the buy/sell view model calls them by.
 */

/** The profile mediator (the profile's info flow). */
internal val app.flow5.AccountMediator.profile: com.jalronex.domain.mediators.ProfileMediator get() = profileMediator

internal suspend fun app.flow5.AccountMediator.getTradingPairs() = exchangeMediator.getTradingPairs()

/** The balance held in the crypto to sell (a sell waits for it before asking for quotes). */
internal fun app.flow5.AccountMediator.getCryptoQuote(currency: Currency.Crypto) = getWalletsByCurrency(currency)

/** The providers' quotes for the pair and amount of [event]. */
internal suspend fun app.flow5.AccountMediator.getExchangeQuotes(event: QuotesEvent) =
    exchangeMediator.getQuotes(event.sourceCurrency, event.targetCurrency, event.amount, event.exchangeAmountType)

/** The agreements the user must accept (fetched at start). */
internal suspend fun app.flow5.AccountMediator.getAgreements() = consentRepository.getRequiredAgreements()

/** Loads the trading pairs again. */
internal suspend fun app.flow5.AccountMediator.refreshExchange() = exchangeMediator.getTradingPairs()
