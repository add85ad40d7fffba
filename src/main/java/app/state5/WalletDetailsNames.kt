package app.state5

import android.content.Intent
import com.jalronex.domain.entities.data.currency.Currency
import java.io.Serializable
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.exchange.ExchangeType

/*
 * The wallet details view model's names for the wallet card screen's events, rows and
 * navigation actions: where the screen (WalletCardFragment, its adapters) declares one, the name
 * points at it; the rest are declared here.
 */

/** The transactions of the wallet are followed as they change. */
object SubscribeTransactionsEvent : TransactionEvent

/** A page of the wallet's transactions is loaded (the VM reads the page number as its filter). */
data class LoadTransactionsEvent(val page: Int) : TransactionEvent {
    val filter: Int get() = page
}

/** The chart data is loaded again for the wallet. */
object RefreshChartEvent : TransactionEvent

/** Send tapped. */
object SendEvent : TransactionEvent

/** Receive (deposit) tapped. */
object ReceiveEvent : TransactionEvent

/** Transfer between the user's own wallets tapped. */
object InternalTransferEvent : TransactionEvent

/** Buy, after the geofencing check. */
object BuyEvent : TransactionEvent

/** The buy button. */
object BuyClickEvent : TransactionEvent

/** The sell button. */
object SellClickEvent : TransactionEvent

/** The swap button. */
object SwapClickEvent : TransactionEvent

/** Stake tapped. */
object StakeEvent : TransactionEvent

/** The ZenriRex row tapped. */
object ZenriRexEvent : TransactionEvent

/** The invest row tapped. */
object InvestEvent : TransactionEvent

/** Back tapped. */
object BackEvent : TransactionEvent

/** The avatar tapped. */
object ProfileEvent : TransactionEvent

/** Share the wallet's address. */
object ShareAddressEvent : TransactionEvent

/** A deposit address is generated for the wallet. */
object GenerateAddressEvent : TransactionEvent

/** The address could not be generated: the banner says so. */
object AddressErrorEvent : TransactionEvent

/** Sell, after the geofencing check. */
object SellEvent : TransactionEvent

/** The VPN check passed (its result screen returned OK): the event held back is sent again. */
object ResumePendingEvent : TransactionEvent

/** The screen's name for [ResumePendingEvent]. */
typealias ActivityResultEvent = ResumePendingEvent

/** The balance / price tab chosen (balance = fiat mode). */
typealias ChartModeEvent = TabSelectedEvent

typealias PeriodEvent = PeriodSelectedEvent

typealias TransactionClickEvent = TransactionClickedEvent

typealias NetworkWarningConfirmedEvent = NetworkConfirmedEvent

/** A VPN was detected: the VPN check result screen opens. */
typealias ChallengeDetailsEvent = StartResultWithVpnCheck

/**
 * No transactions to show: the card list's transactions stub row (view type 9, the stub inflater's
 * row), the row the adapter knows as state.ExchangeHeader.
 */
typealias EmptyListItem = state.ExchangeHeader

/** The notice that the coin is delisted. */
object DelistedNoticeItem : ListItem

/** The actions left for a delisted coin. */
object DelistedActionsItem : ListItem

/**
 * The invest row: the card list's promotion row (view type 10, the recurring buy widget), the row
 * the adapter knows as state.PromoBanner.
 */
typealias InvestItem = state.PromoBanner

/**
 * The wallet's action buttons (the menu row the card's list shows, MenuState): the older set
 * (deposit, swap, exchange), shown unless both quick buy and sell crypto are on, the newer set (buy,
 * sell, swap), send (not for ElbeTra coins) and earn, in the order the view model passes them.
 */
typealias ActionButtonsItem = MenuState

typealias ElbeTraItem = ElbeTraBanner

typealias SendNavigation = StartTransferActivity

typealias ReceiveNavigation = StartDepositActivity

typealias TransactionDetailsNavigation = StartTransaction

/** The exchange screen opens for the wallet's coin. */
@Suppress("FunctionName")
fun ExchangeNavigation(type: ExchangeType, wallet: WalletData): StartExchangeActivity =
    StartExchangeActivity(type, wallet.currency)

/** The ZenriRex screen opens for the wallet's coin. */
@Suppress("FunctionName")
fun ZenriRexNavigation(wallet: WalletData): OpenZenriRex = OpenZenriRex(wallet.currency)

/** Transfer between the user's own wallets, from this one. */
data class InternalTransferNavigation(val walletData: WalletData) : TransactionsAction

/** The buy flow opens for the wallet chosen in the buy state holder. */
object BuyNavigation : TransactionsAction

/** The sell flow opens for the wallet. */
data class SellNavigation(val walletData: WalletData) : TransactionsAction

/** Staking opens for the wallet. */
data class StakeNavigation(val walletData: WalletData) : TransactionsAction

/** The invest screen opens. */
object InvestNavigation : TransactionsAction

/** The screen closes. */
object BackNavigation : TransactionsAction

/** The profile opens. */
object ProfileNavigation : TransactionsAction

/** The share sheet opens with the address. */
data class ShareAddressNavigation(val address: String) : TransactionsAction

/** The wallet coin's ElbeTra flag, read as a property. */
val Currency.isElbeTra: Boolean get() = isElbeTra()

/** The VM's name for [ExchangeEvent.exchangeType]. */
val ExchangeEvent.type: ExchangeType get() = exchangeType

/** The VM's name for [PeriodSelectedEvent.historyPeriod]. */
val PeriodSelectedEvent.period get() = historyPeriod

/** The VM's name for [NetworkConfirmedEvent.isDontShowAgain]. */
val NetworkConfirmedEvent.dontShowAgain: Boolean get() = isDontShowAgain

/** The VM's name for [TabSelectedEvent.isBalance]: the balance tab shows the chart in fiat. */
val TabSelectedEvent.isFiatMode: Boolean get() = isBalance

/** The sheet closed without a choice. */
object CloseEvent : TransactionEvent

/** The screen came back to the foreground. */
object ResumeEvent : TransactionEvent

/** Pull to refresh. */
object RefreshEvent : TransactionEvent

/** The screen's name for [StartConfirmNetwork.isCopyAddress]. */
val StartConfirmNetwork.copyAddress: Boolean get() = isCopyAddress

/** The screen's name for [StartConfirmNetwork.isOpenQrCode]. */
val StartConfirmNetwork.openQrCode: Boolean get() = isOpenQrCode

/** The screen's name for [StartNoBalanceAvailable.isDepositVisible]. */
val StartNoBalanceAvailable.depositVisible: Boolean get() = isDepositVisible

/** The sell flow opens the exchange screen in its sell-crypto mode, for the coin sold. */
val StartSellFlow.exchangeType: ExchangeType get() = ExchangeType.SELL_CRYPTO
val StartSellFlow.currency: Currency get() = currencyFrom

/** The buy flow opens the exchange screen in its buy-crypto mode, for the coin bought. */
val StartBuyFlow.exchangeType: ExchangeType get() = ExchangeType.BUY_CRYPTO
val StartBuyFlow.currency: Currency get() = currencyTo

/** The screen's name for putting a serializable extra (enums, currencies) into the intent. */
fun Intent.putParcelable(name: String, value: Serializable) {
    putExtra(name, value)
}


/** A deposit address for the wallet: the wallet is (re)initialised on the server, which gives it its address. */
internal suspend fun com.jalronex.domain.mediators.WalletMediator.generateAddress(wallet: WalletData): WalletData? =
    createWallet(wallet.uuid, wallet.currency)

/** Launches the request, then runs [onSuccess] with its result (the wallet screen's launch form). */
internal fun app.flow.CoroutineEventHandler.launch(onSuccess: (Any?) -> Unit): kotlinx.coroutines.Job = launchThen(onSuccess)

/** The wallet card's layout: the toolbar's height, which the list keeps as its top padding. */
data class WalletCardFragmentEvent(val toolbarHeight: Float)

/** The toolbar's small mode (while the wallet loads): its bottom divider shows. */
var com.jalronex.application.view.toolbar.AppToolbar.isSmallEnabled: Boolean
    get() = getTag(com.jalronex.application.R.id.toolbar) == true
    set(value) {
        setTag(com.jalronex.application.R.id.toolbar, value)
        setDividerVisibility(value)
    }

/** The wallet routines' name for sending the screen one of its actions. */
internal fun WalletDetailsViewModel.sendEvent(action: TransactionsAction) = emitUiEvent(action)

/** The address row is rebuilt (the card flow's flag decides its colour and text). */
internal fun WalletDetailsViewModel.updateAddressItem() = showAddressItem()

/** The wallet card's paging form of the request: up to [limit] of [type] from [pageCursor] up to [toTime]. */
@Suppress("FunctionName")
internal fun TransactionRequestData(
    cryptoWallet: WalletData,
    type: Int,
    limit: Int,
    pageCursor: app.datetime.DateTime,
    toTime: app.datetime.DateTime,
) = com.jalronex.domain.entities.data.transaction.TransactionRequestData(cryptoWallet, type, limit, toTime, pageCursor)
