package app.state5

import app.account.AcquisitionFlowInteractor
import app.rates2.ExchangeRepository
import app.rates2.NetworkLocalRepository
import app.repository.NetworkCacheHolder
import app.state4.ClosedFlag
import app.wallet.overview.WalletMapper2
import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.coroutineScope
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The wallet card's routines (CreateWalletRoutine, VerifiedCheckRoutine, SellPrecheckRoutine...)
 * name the view model's members, its actions and the interactor's stores otherwise than the built
 * view model and the screen do: these are those names.
 */

/** The QR button of the address: the QR code shows once the checks pass (VerifiedCheckRoutine). */
object ShowQrCode : TransactionEvent

/** Send: the checks before the send screen opens (WithdrawCheckRoutine). */
typealias Scenario = SendEvent

/** The required agreements are not accepted: the consents screen opens. */
typealias StartConsentCheck = StartConsents

/** An unverified profile: identity verification opens. */
typealias StartVerificationRequired = StartSumsub

typealias OpenZenriRexEffect = OpenZenriRex

/** The coin's code is saved, then the exchange tab opens on it (it reads the saved code). */
typealias OpenFiatProviders = StartExchangeTab

/** Fiat operations are closed to a non-EU resident or IP: the result screen says so. */
typealias OpenExternalLink = StartResult

/** The same for the buy flow. */
typealias Action = StartResult

/** A buy flow already waits for its funds: the waiting-deposit screen opens. */
typealias BaseResultScope = StartWaitingDeposit

/** The routines' (static) form of the view model's geofencing check. */
internal suspend fun WalletDetailsViewModel.checkGeofencing(viewModel: WalletDetailsViewModel, event: TransactionEvent): Boolean =
    viewModel.checkGeofencing(event)

/** The routines' (static) form of the view model's operation access check: true stops the operation. */
internal suspend fun WalletDetailsViewModel.checkOperationAccess(viewModel: WalletDetailsViewModel, type: OperationAccessType): Boolean =
    viewModel.checkOperationAccess(type)

/** The coin's code is saved as the exchange screens' preselected currency. */
fun ExchangeRepository.saveSystemCode(code: CurrencyCode) = saveSystemCode(code.value)

fun AcquisitionFlowInteractor.isCoinPreferred(code: CurrencyCode): Boolean = isCoinPreferred(code.value)

/** The fiat operations access (the fiat wallet mediator's check). */
val AcquisitionFlowInteractor.fiatAccessRepository get() = fiatWalletMediator

/*
 * The network confirmation's flag (NetworkCacheHolder's ClosedFlag): set once the coin's network was
 * confirmed, or for a preferred coin, so the confirmation does not show again.
 */
val AcquisitionFlowInteractor.preferredCoinsRepository: NetworkLocalRepository get() = networkRepository
val NetworkLocalRepository.dataSource: NetworkCacheHolder get() = storage
val NetworkCacheHolder.cache: ClosedFlag get() = state
val NetworkCacheHolder.holder: ClosedFlag get() = state
val ClosedFlag.firstDepositFlag: AtomicBoolean get() = closed
val ClosedFlag.flag: AtomicBoolean get() = closed

/** The address row's show button: the checks, then the address shows for five seconds (ConfirmAndProceedCoroutine). */
object ShowAddressEvent : TransactionEvent

typealias NotificationSettingsViewModel = ShowAddressEvent

/** The address is copied (CreateWalletRoutine's `CopyAddress` event; ShowDepositInfoCoroutine runs for it). */
typealias AgreementsRequestEvent = CopyAddress.Companion

typealias CopyAddressEffect = CopyAddress

/** An unverified profile (the deposit steps' name): identity verification opens. */
typealias CameraConfig = StartSumsub

/** The required agreements are not accepted (the deposit steps' name): the consents screen opens. */
typealias BackEvent3 = StartConsents

/** The address's pulse (ConfirmAndProceedCoroutine's names for FlagPulseRoutine and its job). */
typealias NewsletterContinuation = FlagPulseRoutine

suspend fun FlagPulseRoutine.run() = invoke()

internal var WalletDetailsViewModel.job: kotlinx.coroutines.Job?
    get() = flagPulseJob
    set(value) {
        flagPulseJob = value
    }

/** The deposit steps' check before the address shows or is copied: the geofencing, holding [event] for a retry. */
internal suspend fun WalletDetailsViewModel.checkCanProceed(event: TransactionEvent): Boolean = checkGeofencing(event)

/** The deposit steps' form of [ProfileInfoData.isVerified]. */
fun com.jalronex.domain.entities.data.profile.ProfileInfoData.isVerified(): Boolean = isVerified

/** LatestTransactionLookup's filter: the card's status filter of the wallet overview's mapper (variant 19). */
internal fun Sequence<Transaction>.filter(mapper: WalletMapper2): Sequence<Transaction> = filter { mapper(it) as Boolean }

/** LatestTransactionLookup's form of the suspend lambda: the transactions, the latest one and the view model. */
internal fun TransactionsCollectCoroutine(transactions: Sequence<Transaction>, latest: Transaction?, viewModel: WalletDetailsViewModel) =
    TransactionsCollectCoroutine(transactions, latest, viewModel, null)

/** Runs the suspend lambda in a scope of its own, which returns once the jobs it launches are done. */
internal suspend fun TransactionsCollectCoroutine.run() {
    coroutineScope { invoke(this, null) }
}

/** The card's loaded state: its list is rendered again. */
internal object ContentState {
    val Loaded = RenderEvent
}
