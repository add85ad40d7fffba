/*
 * Holds the exchange screen's state and turns incoming events into flows and requests on the
 * mediator that the interactor is cast to. Choosing a currency pair combines wallet, profile,
 * currency and order streams. The refresh and page events observe exchange transactions for the
 * current wallet, and LoadNextPageEvent fetches further 100-item pages. Paging state in pageIndex,
 * isReadyToLoad and lastDate is shared with ExchangePageFlow and the row mappers.
 */
package app.exchange5

import app.viewmodel5.launchFlow
import app.viewmodel5.observeFlow
import com.jalronex.application.ui.base.events.BaseEvent
import android.content.Context
import app.payments.StakingEvent
import app.viewmodel5.BaseViewModel
import app.flow5.AccountOverviewMediator
import app.flow5.CurrencyFilterFlow
import app.flow5.TransactionOrderSuspend
import app.datetime.DateTime
import app.datetime.MaskFormatter
import app.dateformat.DateFormat2
import app.currency2.CurrencyFormatter
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.keyboard.TextResolver
import app.model.TransactionItem
import app.ui.status.statusLabelId
import app.support2.QrAndTimeUtils
import app.support2.NumericUtils
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import java.util.Locale
import kotlin.properties.Delegates

class ExchangeViewModel(
    val context: Context,
    interactor: StakingEvent,
) : BaseViewModel(
    interactor,
    TradingOrderState(emptyList(), true),
) {

    /**
     * Reading this or any other notNull field before it is assigned throws IllegalStateException.
     */
    var walletData: WalletData by Delegates.notNull()
    /**
     * Gate for LoadNextPageEvent; it is cleared when a request starts, and nothing in this class
     * sets it back to true.
     */
    var isReadyToLoad = true
    /**
     * Starts at -1, so the first page request sends 0 and ExchangePageFlow keeps no items before
     * then.
     */
    var pageIndex = -1
    var transactionsStartAt: DateTime by Delegates.notNull()
    var lastDate: DateTime? = null
    var currencyFrom: Currency by Delegates.notNull()
    var currencyTo: Currency by Delegates.notNull()
    /**
     * Read once at construction; the cast throws ClassCastException unless the interactor is an
     * AccountOverviewMediator, the same cast most event branches repeat.
     */
    val locale: Locale = (interactor as AccountOverviewMediator).profileMediator.applicationLanguageLocale
    /**
     * Read by the minor-unit lookup; while these lists are empty, every amount is formatted with 0
     * decimals.
     */
    var cryptoCurrencies: List<Currency.Crypto> = emptyList()
    var fiatCurrencies: List<Currency.Fiat> = emptyList()

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is CurrencyPairEvent -> {
                val currencyFrom = event.currencyFrom
                val mediator = interactor as AccountOverviewMediator
                // combine emits only after each of the five flows has emitted once, then again
                // whenever any of them changes.
                val base = combine(
                    CurrencyFilterFlow(
                        mediator.walletMediator.wallets,
                        currencyFrom,
                        2,
                    ),
                    mediator.profileMediator.profileInfo,
                    mediator.currencyMediator.currenciesDashboard,
                    mediator.cryptoCurrencyMediator.cryptoCurrencies,
                    TransactionOrderSuspend(5, null),
                )
                val clicked = BaseViewModel.observeFlow(
                    this, event, base, 14,
                )
                clicked.launchWithHandler(OrdersScreenDataHandler(this, event))
            }
            is ExchangeTransactionsRefreshEvent -> {
                // Reads the notNull wallet up front, so a missing wallet fails here, before any
                // flow is built.
                val walletData = this.walletData
                val mediator = interactor as AccountOverviewMediator
                val transactions = mediator.transactionMediator.getExchangeTransactions(walletData)
                val filtered = MappingFlow(transactions, this, 1)
                val clicked = BaseViewModel.observeFlow(
                    this, event, exchangeRows(3, filtered, this), 14,
                )
                clicked.enabled = false
                clicked.launchFlow(
                    TradingOrdersLoadHandler(this, 2),
                    TradingOrdersLoadHandler(this, 3),
                )
            }
            is LoadNextPageEvent -> {
                // Once the gate is closed, further page events return without changing pageIndex.
                if (!isReadyToLoad) {
                    return
                }
                isReadyToLoad = false
                // Incremented before the request is built, so the first accepted request asks for
                // page 0.
                pageIndex++
                val action = BaseViewModel.launchRequest(
                    this, event, {
                        // The page size of 100 matches the slice step in ExchangePageFlow. The
                        // range runs from transactionsStartAt to lastDate, falling back to a
                        // no-argument DateTime when no row has recorded a date.
                        val requestData = TransactionRequestData(
                            walletData,
                            pageIndex,
                            100,
                            transactionsStartAt,
                            lastDate ?: DateTime(),
                        )
                        (interactor as AccountOverviewMediator).transactionMediator.fetchNextPage(requestData)
                    }, 7,
                )
                action.enabled = false
                action.launchWithSuccessHandler(TradingOrdersLoadHandler(this, 4))
            }
            is ExchangeTransactionsPageEvent -> {
                val walletData = this.walletData
                val mediator = interactor as AccountOverviewMediator
                val transactions = mediator.transactionMediator.getExchangeTransactions(walletData)
                val filtered = MappingFlow(transactions, this, 0)
                val clicked = BaseViewModel.observeFlow(
                    this, event, exchangeRows(2, filtered, this), 14,
                )
                clicked.enabled = false
                clicked.launchFlow(
                    TradingOrdersLoadHandler(this, 0),
                    TradingOrdersLoadHandler(this, 1),
                )
            }
            is TransactionClickedEvent -> {
                // Reads walletData, so this throws if no wallet has been assigned.
                emitUiEvent(
                    StartTransactionDetailEffect(
                        event.uuid,
                        walletData.uuid,
                    ),
                )
            }
        }
    }

    companion object {

        /**
         * Builds one display row: local time, buy or sell label, status, rate, and both amounts
         * oriented by direction, each formatted with its own currency's minor unit.
         */
        fun buildExchangeItem(
            viewModel: ExchangeViewModel,
            exchange: Transaction.Exchange,
            fiatCurrencies: List<Currency.Fiat>,
            cryptoCurrencies: List<Currency.Crypto>,
        ): TransactionItem {
            // The timestamp is taken as epoch milliseconds and shown in the device's current time
            // zone.
            val instant = Instant.fromEpochMilliseconds(exchange.timestamp)
            val timeZone = TimeZone.currentSystemDefault()
            val timeFormat = LocalDateTime.Format(MaskFormatter(DateFormat2.HH_MM, 0))
            val formattedTime = timeFormat.format(
                QrAndTimeUtils.toLocalDateTime(instant, timeZone),
            )

            // RECEIVED rows are labelled purchase and SENT rows sell; this when must cover every
            // direction, so adding one to the enum stops compilation here.
            val statusTextRes = when (exchange.direction) {
                TransactionDirection.RECEIVED -> R.string.purchase
                TransactionDirection.SENT -> R.string.sell
            }

            val statusValue: TextResolver = when (exchange.status) {
                // Finished exchanges show the fixed text 100% in place of a status label.
                TransactionStatus.DONE -> ErrorText("100%")
                else -> StringResource(statusLabelId(exchange.status, false))
            }

            // crypto holds the correspondent currency's code, or an empty string when that
            // currency is null; fiat holds the exchange's own currency code.
            val crypto = exchange.correspondentCurrency?.systemCode ?: ""
            val fiat = exchange.currency.systemCode

            val fromCode: String
            val toCode: String
            val iconRes: Int
            // For a SENT exchange of 100 EUR for 0.002 BTC, the row goes from EUR with amount 100
            // to BTC with correspondentAmount 0.002, using the put arrow. RECEIVED swaps both
            // sides and uses the withdraw arrow.
            when (exchange.direction) {
                TransactionDirection.SENT -> {
                    fromCode = fiat
                    toCode = crypto
                    iconRes = R.drawable.ic_cryptowallet_put_exchange_arrow
                }
                TransactionDirection.RECEIVED -> {
                    fromCode = crypto
                    toCode = fiat
                    iconRes = R.drawable.ic_cryptowallet_withdraw_exchange_arrow
                }
            }

            val exchangeRaw = NumericUtils.toDouble(exchange.rate)
            // Six fraction digits plus a crypto/fiat suffix; a rate of 1.5 with codes BTC and EUR
            // becomes the formatted number followed by " BTC/EUR".
            val rateStr = CurrencyFormatter.formatDecimal(exchangeRaw, 6, false) + " " + crypto + "/" + fiat

            // A code missing from both lists makes that side format with 0 decimals.
            val minorFrom = findMinorUnit(fromCode, cryptoCurrencies, fiatCurrencies)
            val amountFrom = when (exchange.direction) {
                TransactionDirection.SENT -> exchange.amount
                TransactionDirection.RECEIVED -> exchange.correspondentAmount
            }
            val fromFormatted = CurrencyFormatter.formatDecimal(amountFrom, minorFrom, false)

            val minorTo = findMinorUnit(toCode, cryptoCurrencies, fiatCurrencies)
            val amountTo = when (exchange.direction) {
                TransactionDirection.SENT -> exchange.correspondentAmount
                TransactionDirection.RECEIVED -> exchange.amount
            }
            val toFormatted = CurrencyFormatter.formatDecimal(amountTo, minorTo, false)

            return TransactionItem(
                transactionUuid = exchange.uuid,
                time = formattedTime,
                status = statusValue,
                exchangeRate = rateStr,
                fromAmount = fromFormatted,
                fromCurrency = fromCode,
                receiveAmount = toFormatted,
                receiveCurrency = toCode,
                arrowIcon = iconRes,
                operationResId = statusTextRes,
            )
        }

        // Minor unit of the currency with this code, looked up among crypto first, then fiat; 0 if absent.
        private fun findMinorUnit(
            currencyCode: String,
            cryptoCurrencies: List<Currency.Crypto>,
            fiatCurrencies: List<Currency.Fiat>,
        ): Int {
            // The first crypto match wins, so a code present in both lists uses the crypto minor
            // unit.
            for (crypto in cryptoCurrencies) {
                if (crypto.code.value == currencyCode) {
                    return crypto.minorUnit
                }
            }
            for (fiat in fiatCurrencies) {
                if (fiat.code.value == currencyCode) {
                    return fiat.minorUnit
                }
            }
            return 0
        }
    }
}
