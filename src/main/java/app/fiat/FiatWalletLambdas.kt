package app.fiat

import androidx.lifecycle.viewModelScope
import app.actions3.AddNewAction
import app.actions3.ReadyState
import app.actions3.WalletListItem
import app.fiatitems.BankAccountSubtitle
import app.fiatitems.EmptyTransactionsItem
import app.fiatitems.MicaBannerItem
import app.keyboard.ErrorText
import app.viewmodel5.BaseViewModel
import app.viewmodel5.FlowRequest
import app.viewmodel5.handleRequest
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.network.wallet.FiatProviderName
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import com.jalronex.domain.mediators.getProfileInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/*
 * The fiat wallet view model's requests (the suspend lambdas its events start, each built with the
 * unused continuation of the lambda it stood for) and its result callback, FiatWalletCallback.
 */

/** The wallet's rows are built again from the view model's parts (BuildWithdrawItemsCoroutine). */
internal fun FiatWalletViewModel.rebuildItems() {
    viewModelScope.launch(block = BuildWithdrawItemsCoroutine(this))
}

/**
 * The view model's results: 0 the wallet's transactions (the day sections and recent rows are built
 * again), 1 the wallet's currency with the user's default currency (the title, then the
 * transactions of a real wallet), 2 the profile reloaded after an error (the wallet loads again),
 * 3 the fiat terms accepted (the deposit opens).
 */
@Suppress("UNCHECKED_CAST")
class FiatWalletCallback(
    private val viewModel: FiatWalletViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.transactions.clear()
                viewModel.transactions.addAll(value as List<FiatTransactionData>)
                // The rows need the currencies (result 1); until they are known the list waits for them.
                if (viewModel.currency == null) return
                viewModel.buildSections()
                viewModel.buildItems()
                viewModel.rebuildItems()
            }
            1 -> {
                val (currency, defaultCurrency) = value as Pair<Currency, Currency.Fiat?>
                val fiat = currency as? Currency.Fiat ?: return
                // Without a default currency yet, amounts show in the wallet's own currency.
                viewModel.defaultCurrencyData = defaultCurrency ?: fiat
                viewModel.currency = fiat
                viewModel.updateState {
                    (it as FiatWalletState).copy(title = ErrorText(currency.name), isEnableBaseAction = true)
                }
                // The bank account row is left to its IBANs' load (LoadWithdrawIbans, on an IO thread), its one writer.
                if (viewModel.transactions.isNotEmpty()) {
                    viewModel.buildSections()
                    viewModel.buildItems()
                }
                val walletId = viewModel.fiatWalletId
                // The transactions' collection follows the wallet itself: started once, not again (and so
                // cancelled before its answer) at each of the wallet's updates.
                if (walletId is FiatWalletId.Actual && viewModel.fetchJob?.isActive != true) {
                    viewModel.dispatchEvent(TransactionsEvent(walletId.fiatWalletUuid))
                }
                viewModel.rebuildItems()
            }
            2 -> viewModel.dispatchEvent(Action(viewModel.fiatWalletId, false))
            else -> viewModel.sendAction(StartDeposit(viewModel.fiatWalletId))
        }
    }
}

/** The pull to refresh: the wallet is updated and its transactions loaded again (UpdateFiatWalletCoroutine). */
class RefreshFlow(
    private val viewModel: FiatWalletViewModel,
    private val event: RefreshEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = UpdateFiatWalletCoroutine(viewModel, event)()
}

/**
 * The withdrawal IBANs of the wallet (the first commit's step, LoadWithdrawIbans): the bank account
 * row shows loading, the list is fetched (the cache skipped), the preferred one becomes the row's
 * account, and the bank accounts open when asked and there is one.
 */
class LoadWithdrawIbansLambda(
    private val viewModel: FiatWalletViewModel,
    private val event: LoadIbansEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.loadWithdrawIbans(event)
        return Unit
    }
}

/** The deposit: stops where fiat deposits are locked, else the coin checks run (CoinSupportCheckCoroutine). */
class OpenDepositLambda(
    private val viewModel: FiatWalletViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (viewModel.isOperationBlocked(OperationAccessType.FIAT_DEPOSIT)) return Unit
        return CoinSupportCheckCoroutine(viewModel)()
    }
}

/**
 * The withdrawal: stops where fiat withdrawals are locked; a wallet that needs a deposit first (or
 * a wallet not yet opened) shows the deposit-first sheet, else the withdrawal opens (CheckDepositRequiredCoroutine).
 */
class ErrorChecksLambda(
    private val viewModel: FiatWalletViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = CheckDepositRequiredCoroutine(viewModel)()
}

/** The KYC check: a blocked or unverified profile ends the deposit (DoneState); others go on to the geo checks. */
class CheckVerificationLambda(
    private val viewModel: FiatWalletViewModel,
    @Suppress("UNUSED_PARAMETER") event: KycChecksEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val profileInfo = viewModel.interactor.profileMediator.getProfileInfo().first()
        if (profileInfo.blockedAt != null || !profileInfo.isVerified) {
            viewModel.sendAction(DoneState)
        } else {
            viewModel.dispatchEvent(GeoChecksEvent(false))
        }
        return Unit
    }
}

/**
 * The deposit's checks after KYC (the view model's GeoChecksEvent request): in order, a verified
 * user whose proof of address expired and is pending or rejected, or has none while skipping the
 * disclaimer, ends the flow (DoneState); one skipping the disclaimer goes straight to the deposit;
 * the others see the deposit disclaimer with the fiat terms (none for Depasify wallets).
 */
@Suppress("FunctionName")
fun UpdateFiatWalletCoroutine(
    viewModel: FiatWalletViewModel,
    event: GeoChecksEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
): suspend (CoroutineScope) -> Any? = {
    val interactor = viewModel.interactor
    val isDepositEnabled = viewModel.equalsMoneyEnabled.value
    val profileInfo = interactor.profileMediator.getProfileInfo().first()
    val addressStatus = profileInfo.additionalInfo.addressVerificationStatus
    val isVerified = profileInfo.additionalInfo.sumsubVerificationStatus == SumsubVerificationStatus.VERIFIED
    val walletId = viewModel.fiatWalletId
    val providerName = (walletId as? FiatWalletId.Actual)?.let { interactor.getWalletProvider(it.fiatWalletUuid) }
    when {
        isDepositEnabled && providerName == null && !event.isSkipDisclaimer && isVerified &&
            profileInfo.additionalInfo.poaIsExpired == true &&
            (addressStatus.isPending || addressStatus.isRejectRetry || addressStatus.isRejectFinal) ->
            viewModel.sendAction(DoneState)

        isDepositEnabled && providerName == null && event.isSkipDisclaimer && addressStatus.isNotInit ->
            viewModel.sendAction(DoneState)

        event.isSkipDisclaimer -> viewModel.sendAction(StartDeposit(walletId))

        else -> {
            val tcUrl = interactor.consentMediator.getFiatTCUrl()?.takeIf { providerName != FiatProviderName.Depasify }
            viewModel.currency?.let {
                viewModel.sendAction(StartDisclaimer(it, walletId, tcUrl))
                viewModel.eventSender.sendEvent("deposit_info_drawer_view")
            }
        }
    }
    Unit
}

/** The default withdrawal IBAN changes (SetDefaultIbanCoroutine). */
@Suppress("FunctionName")
fun SetDefaultIbanCoroutine(
    viewModel: FiatWalletViewModel,
    event: WithdrawalBankAccountChangedEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
): suspend (CoroutineScope) -> Any? = { SetDefaultIbanCoroutine(viewModel, event)() }

/** A withdrawal bank account's removal, confirmed or not (RemoveIbanCoroutine). */
@Suppress("FunctionName")
fun RemoveIbanCoroutine(
    viewModel: FiatWalletViewModel,
    event: WithdrawalBankAccountRemoveConfirmedEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
): suspend (CoroutineScope) -> Any? = { RemoveIbanCoroutine(viewModel, event)() }

/** The deposit info sheet's continue: the fiat terms are accepted (then FiatWalletCallback 3 opens the deposit). */
class DepositInfoContinueLambda(
    private val viewModel: FiatWalletViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.interactor.consentMediator.acceptFiatTC()
        return Unit
    }
}

/**
 * A new bank account from the bank accounts sheet: stops where fiat withdrawals are locked, else
 * the add-bank-account sheet opens (its info first where needShowInfo).
 */
class ShowWithdrawalBlockLambda(
    private val viewModel: FiatWalletViewModel,
    private val event: ShowWithdrawalBlock,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (viewModel.isOperationBlocked(OperationAccessType.FIAT_WITHDRAW)) return Unit
        viewModel.sendAction(AddBankAccountAction)
        if (event.needShowInfo) viewModel.eventSender.sendEvent("addbank_info_drawer_view")
        return Unit
    }
}

/**
 * The withdrawal terms confirmed: where "don't show again" is ticked the wallet joins the
 * don't-show list; unless a verification is pending, the add-bank-account sheet opens.
 */
class FiatConfirmedLambda(
    private val viewModel: FiatWalletViewModel,
    private val event: FiatConfirmedEvent,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (event.isDontShowAgain) {
            viewModel.interactor.dontShowCoinStore.addDontShowAlias(viewModel.fiatWalletId.key)
        }
        if (viewModel.isPendingVerification()) return Unit
        viewModel.sendAction(AddBankAccountAction)
        return Unit
    }
}

/** The retry after an error: the profile is loaded again, skipping the cache (then FiatWalletCallback 2 reloads the wallet). */
class RetryLambda(
    private val viewModel: FiatWalletViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.interactor.profileMediator.getProfileData(true).first()
        return Unit
    }
}

/** The deposit checks end here: the user has to verify (or renew the proof of address) first. */
data object DoneState : ActionEvent

/** The make-deposit-first sheet opens (a withdrawal needs a deposit first). */
data object DepositFirstAction : ActionEvent

/** The view model's three-argument form of handleRequest (the view model passed first, as the decompiled call reads). */
internal fun BaseViewModel.handleRequest(
    viewModel: BaseViewModel,
    event: com.jalronex.application.ui.base.events.BaseEvent,
    request: suspend (CoroutineScope) -> Any?,
) = viewModel.handleRequest(event, request)

/** Collects the request's flow, each value to [onSuccess] (the view model's form for its transactions). */
internal fun <T> FlowRequest<T>.launchJob(onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)?): Job =
    subscribe(onSuccess, onError)

/** The wallet's currency code (the wallet flow looks its currency up by it). */
internal val FiatWalletData.currencyCode get() = currency.code

/* The parts BuildWithdrawItemsCoroutine puts the list together from. */

/** The balance row. */
internal val FiatWalletViewModel.header: WalletListItem? get() = walletHeader

/** The footer row (shown where the MiCA wallet is off). */
internal val FiatWalletViewModel.footerState: WalletListItem get() = footerItem

/** The bank account row: the IBAN once loaded, adding one where the wallet has none, nothing while loading. */
internal val FiatWalletViewModel.bannerState: WalletListItem?
    get() = when (val subtitle = bankAccountSubtitle) {
        is BankAccountSubtitle.Iban -> ReadyState(subtitle.ibanText)
        BankAccountSubtitle.Empty -> AddNewAction.INSTANCE
        else -> null
    }

/** The MiCA notice row (shown where the MiCA wallet is on). */
internal val FiatWalletViewModel.banner: WalletListItem? get() = MicaBannerItem

/** The header of the transactions below. */
internal val FiatWalletViewModel.infoState: WalletListItem get() = headerItem

/** The row shown in place of the transactions while the wallet has none. */
internal val FiatWalletViewModel.actionState: WalletListItem get() = EmptyTransactionsItem

/** The list's rows under the name BuildWithdrawItemsCoroutine sets them by. */
internal fun FiatWalletState.copy(listItems: List<WalletListItem>): FiatWalletState = copy(items = listItems)
