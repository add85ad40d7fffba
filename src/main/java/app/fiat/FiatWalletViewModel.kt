/*
 * Drives one fiat wallet screen. onEvent routes each incoming BaseEvent to a direct action, an
 * analytics call, or a handleRequest/handleFlow wrapper that runs a coroutine class holding this
 * view model. Wallet, currency, rate, IBAN and transaction data are kept in mutable fields, and
 * buildSections, buildItems and updateBankAccount turn them into what the screen lists.
 * fiatWalletId is lateinit and only the Action branch assigns it, so Action must be handled before
 * any branch or the eventSender getter reads it. Selecting a wallet dispatches Action and then
 * RefreshEvent, and Action itself starts IBAN loading and a combined wallet/currency flow.
 */
package app.fiat

import com.jalronex.domain.mediators.getProfileInfo
import com.jalronex.application.ui.base.events.BaseEvent
import app.account.FiatWalletViewModel as FiatWalletInteractor
import app.actions.EddPendingAction
import app.contracts.FiatWalletEventSenderApi as FiatWalletAnalytics
import app.support.formatDate
import app.dispatchers.AppDispatchers
import app.fiatitems.BankAccountSubtitle
import app.fiatitems.BankAccountTitle
import app.actions3.FiatTransactionItem
import app.fiatitems.FooterItem
import app.fiatitems.HeaderItem
import app.fiatitems.RecentTransactionItem
import app.fiatitems.SpacerItem
import app.fiatitems.TransactionsSection
import app.fiatitems.WalletHeader
import app.formatters.formatAmount
import app.formatters.formatOriginalAmount
import app.iban.formatIban
import app.keyboard.EmptyText
import app.text.ResText
import app.timeformat.DatePattern
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.handleFlow
import app.viewmodel5.handleRequest
import app.viewmodel5.sendGlobalAction
import app.viewmodel5.launchWithSuccess
import app.fiat.WithdrawClickedEvent as FlowEvent
import com.jalronex.domain.mediators.getApplicationLanguageLocale
import com.jalronex.domain.mediators.getInitials
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.operationaccess.OperationAccessData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import androidx.lifecycle.viewModelScope

/**
 * The opt-in covers flatMapLatest in the Action branch. The initial state has an empty title and
 * item list, the base action disabled, and initials read from the profile mediator once, at
 * construction.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FiatWalletViewModel(
    dispatchers: AppDispatchers,
    override val interactor: FiatWalletInteractor,
) : LogoutViewModel(
    dispatchers, interactor, initState = FiatWalletState(
        title = EmptyText,
        isEnableBaseAction = false,
        initials = interactor.profileMediator.getInitials(),
        items = emptyList()
    )
) {
    /**
     * Null until updateBankAccount first runs; that method always assigns it together with
     * bankAccountSubtitle.
     */
    var bankAccountTitle: BankAccountTitle? = null
    /**
     * The bank account row shows an Iban subtitle only when this is non-null and updateBankAccount
     * is not called with isLoading.
     */
    var withdrawIban: FiatWithdrawIbanData? = null
    /**
     * buildSections reads this for every transaction, so it must be assigned before sections are
     * built from a non-empty list, or the lateinit access throws.
     */
    lateinit var defaultCurrencyData: Currency.Fiat
    /**
     * Holds the running transactions collection so that TransactionsEvent can cancel it before
     * starting a new one, leaving a single collector.
     */
    var fetchJob: Job? = null
    /**
     * Assigned only in the Action branch; the eventSender getter and the add-bank, deposit-info
     * and bank-accounts branches read it directly and throw if no Action came first.
     */
    lateinit var fiatWalletId: FiatWalletId
    /**
     * While null, bank account change and remove events are ignored, and updateBankAccount shows a
     * Loading title even when an IBAN is known.
     */
    var currency: Currency.Fiat? = null
    /**
     * Passed to formatAmount for every row in both buildSections and buildItems; it may still be
     * null when they run.
     */
    var rate: RateData? = null
    var walletHeader: WalletHeader? = null
    var bankAccountSubtitle: BankAccountSubtitle? = null
    /**
     * Source list for both buildSections and buildItems; TransactionClickedEvent also looks
     * transactions up here by uuid.
     */
    val transactions = ArrayList<FiatTransactionData>()
    val headerItem = HeaderItem
    val spacerItem = SpacerItem
    /**
     * Rebuilt from scratch by buildItems, one entry per transaction, in the list's own order.
     */
    val items = ArrayList<RecentTransactionItem>()
    val footerItem = FooterItem
    /**
     * LinkedHashMap keeps the IBANs in insertion order under their String keys.
     */
    val withdrawIbans = LinkedHashMap<String, FiatWithdrawIbanData>()
    /**
     * Cleared and refilled on each buildSections call.
     */
    val sections = ArrayList<TransactionsSection>()
    /**
     * Eagerly starts collecting in viewModelScope at construction and reads false until the
     * mediator emits.
     */
    val equalsMoneyEnabled: StateFlow<Boolean> = interactor.fiatWalletMediator.isEqualsMoneyEnabled()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Returns true when the operation must not start: either verification is pending
     * or the access check reports a lock. A failed access check counts as allowed.
     */
    suspend fun isOperationBlocked(operationType: OperationAccessType): Boolean {
        // The verification check runs first, so a user with pending verification gets the EDD
        // action and no access request is made.
        if (isPendingVerification()) {
            return true
        }
        // runCatching turns any exception from the repository into ALLOWED, so a failing lookup
        // does not block the operation.
        val accessData = runCatching {
            interactor.operationAccessUseCase.repository.getOperationAccess(operationType)
        }.getOrDefault(OperationAccessData.ALLOWED)
        if (accessData.isAllowed) {
            return false
        }
        // lockedUntil is passed along so the screen can say how long the lock lasts.
        sendAction(OperationLockedAction(accessData.lockedUntil))
        return true
    }

    /**
     * Each branch either acts at once or hands longer work to handleRequest/handleFlow, so this
     * method does not suspend.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is Action -> {
                val fiatWalletId = event.fiatWalletId
                // Stored before anything else because the later branches and eventSender read this
                // field.
                this.fiatWalletId = fiatWalletId
                // Only Actual wallets have a uuid for loading IBANs (openDialog false). Fake
                // wallets reset the bank account row to its non-loading state, which gives Empty
                // while withdrawIban is null.
                if (fiatWalletId is FiatWalletId.Actual) {
                    dispatchEvent(LoadIbansEvent(fiatWalletId.fiatWalletUuid, false))
                } else {
                    updateBankAccount(false)
                }
                // Both branches emit a (currency, defaultCurrency) pair. For an Actual wallet, a
                // new wallet or default-currency emission makes flatMapLatest drop the previous
                // currency subscription and subscribe by the wallet's currency code. filterNotNull
                // holds back pairs until that currency is known.
                val walletFlow = when (fiatWalletId) {
                    is FiatWalletId.Fake -> {
                        val currencyMediator = interactor.currencyMediator
                        combine(
                            currencyMediator.getCurrency(fiatWalletId.currencyCode).filterNotNull(),
                            currencyMediator.subscribeDefaultCurrency(),
                        ) { currency, defaultCurrency -> currency to defaultCurrency }
                    }

                    is FiatWalletId.Actual -> combine(
                        interactor.fiatWalletMediator.getFiatWallet(fiatWalletId.fiatWalletUuid),
                        interactor.currencyMediator.subscribeDefaultCurrency(),
                    ) { wallet, defaultCurrency -> wallet to defaultCurrency }
                        .flatMapLatest { (wallet, defaultCurrency) ->
                            interactor.currencyMediator.getCurrency(wallet.currencyCode)
                                .filterNotNull()
                                .map { currency -> currency to defaultCurrency }
                        }
                }
                // Pairs go to FiatWalletCallback with selector 1; the same class is used with 0
                // for transactions, 2 for retry and 3 for deposit-info continuation.
                handleFlow(event, walletFlow)
                    .apply { enabled = false }
                    .subscribe(FiatWalletCallback(this, 1))
                // The deposit prompt is dispatched only after the wallet flow is subscribed.
                if (event.openDeposit) {
                    dispatchEvent(DepositPromptEvent)
                }
            }

            is BackEvent2 -> {
                dispatchEvent(RefreshEvent(false))

                eventSender.sendEvent("wallet_eur_view")
            }

            is WalletSelectedEvent -> {
                // Action is dispatched first, so the stored wallet id already names the selected
                // wallet when the refresh is requested.
                dispatchEvent(Action(FiatWalletId.Actual(event.fiatWalletUuid), false))
                dispatchEvent(RefreshEvent(false))
            }

            is RefreshEvent -> {
                handleRequest(event, RefreshFlow(this, event, null))
                    .apply { enabled = false }
                    .launch()
            }

            is LoadingState -> rebuildItems()

            is LoadIbansEvent -> {
                handleRequest(event, LoadWithdrawIbansLambda(this, event, null))
                    .apply { enabled = false }
                    .launch()
            }

            is TransactionsEvent -> {
                // Cancelling first stops an earlier wallet's flow from still writing transactions
                // after a switch.
                fetchJob?.cancel()
                // Every wallet emission is mapped through interactor.getTransactions, so wallet
                // updates re-fetch the list.
                val transactionsFlow = interactor.fiatWalletMediator.getFiatWallet(event.fiatWalletUuid)
                    .map { wallet -> interactor.getTransactions(wallet) }
                fetchJob = handleFlow(event, transactionsFlow)
                    .launchJob(FiatWalletCallback(this, 0), null)
            }

            is StartDeposit -> {
                viewModelScope.launch(block = BuildWithdrawItemsCoroutine(this, null))
            }

            is TransactionClickedEvent -> {
                // Only Actual wallets can open a transaction; an unknown uuid makes the handler
                // return without sending anything.
                val actualWalletId = fiatWalletId as? FiatWalletId.Actual
                if (actualWalletId != null) {
                    val transaction = transactions.firstOrNull { it.uuid == event.transactionUuid } ?: return
                    sendAction(
                        OpenTransactionAction(actualWalletId.fiatWalletUuid, event.transactionUuid, transaction)
                    )
                }
            }

            is OfferPromptEvent -> {
                eventSender
                    .sendEvent("depositfirst_info_drawer_tap")
                handleRequest(event, CoinSupportCheckCoroutine(this, null)).launch()
            }

            is OfferHolder -> {
                eventSender
                    .sendEvent("depositfirst_info_drawer_close_tap")
            }

            is DepositPromptEvent -> {
                eventSender
                    .sendEvent("wallet_eur_deposit_tap")
                handleRequest(event, OpenDepositLambda(this, null)).launch()
            }

            is NavigateBackAction -> {
                eventSender
                    .sendEvent("addbank_info_drawer_tap")
                handleRequest(event, OpenDepositLambda(this, null)).launch()
            }

            is AddBankInfoSheetDismissedEvent -> {
                eventSender.sendEvent("addbank_info_drawer_close_tap")
            }

            is WithdrawalBankAccountChangedEvent -> {
                // Copied to a local so the null check smart-casts; the event is dropped until the
                // currency has loaded.
                val currency = currency
                if (currency != null) {
                    handleRequest(
                        this,
                        event,
                        SetDefaultIbanCoroutine(this, event, null)
                    ).launch()
                }
            }

            is WithdrawalBankAccountRemoveConfirmedEvent -> {
                val currency = currency
                if (currency != null) {
                    handleRequest(
                        event,
                        RemoveIbanCoroutine(this, event, null)
                    ).launch()
                }
            }

            is FlowEvent -> {
                handleRequest(event, ErrorChecksLambda(this, null)).launch()
                eventSender.sendEvent("wallet_eur_withdraw_tap")
            }

            is AddNewBankAccountClickedEvent -> {
                eventSender.sendEvent("wallet_eur_addbank_tap")
                // From the bank accounts sheet, a wallet whose key is in the don't-show set goes
                // straight to the withdrawal block with info; any other wallet goes through
                // FiatConfirmedEvent(false). Anywhere else, the add-bank sheet opens and its view
                // is logged.
                if (event.isFromBankAccountsBottomSheet) {
                    val key = fiatWalletId.key
                    if (interactor.dontShowCoinStore.getDontShowAliases().contains(key)) {
                        dispatchEvent(
                            ShowWithdrawalBlock(
                                needShowInfo = true
                            )
                        )
                    } else {
                        dispatchEvent(FiatConfirmedEvent(false))
                    }
                } else {
                    sendAction(AddBankAccountAction)
                    eventSender.sendEvent("addbank_info_drawer_view")
                }
            }

            is WalletInfoClickedEvent -> {
                val actualWalletId = fiatWalletId as? FiatWalletId.Actual
                if (actualWalletId != null) {
                    sendAction(OpenWalletInfoAction(actualWalletId.fiatWalletUuid))
                }
            }

            is GeoChecksEvent -> {
                handleRequest(event, UpdateFiatWalletCoroutine(this, event, null)).launch()
            }

            is KycChecksEvent -> {
                handleRequest(event, CheckVerificationLambda(this, event, null)).launch()
            }

            is DepositInfoContinueEvent -> {
                eventSender.sendEvent("deposit_info_drawer_continue_tap")
                if (event.dontShowAgain) {
                    // Records the choice under the wallet's key, which the add-bank branch checks
                    // later.
                    interactor.dontShowCoinStore.addDontShowAlias(fiatWalletId.key)
                }
                // A successful continuation is delivered to FiatWalletCallback with selector 3.
                handleRequest(event, DepositInfoContinueLambda(this, null))
                    .launchWithSuccess(FiatWalletCallback(this, 3))
            }

            is DismissAction -> {
                eventSender
                    .sendEvent("deposit_info_drawer_close_tap")
            }

            is BackAction -> {
                eventSender.sendEvent("wallet_eur_back_tap")
            }

            is ShowWithdrawalBlock -> {
                handleRequest(event, ShowWithdrawalBlockLambda(this, event, null)).launch()
            }

            is BankAccountsClickedEvent -> {
                // Passes the whole id, so Fake wallets reach the bank accounts screen too.
                sendAction(OpenBankAccountsAction(fiatWalletId))
            }

            is FiatConfirmedEvent -> {
                handleRequest(event, FiatConfirmedLambda(this, event, null)).launch()
            }

            is RetryAction -> {
                handleRequest(event, RetryLambda(this, null))
                    .launchWithSuccess(FiatWalletCallback(this, 2))
            }
        }
    }

    /**
     * The factory builds a new analytics sender on every access, bound to the current
     * fiatWalletId, so it throws if read before Action has run.
     */
    val eventSender: FiatWalletAnalytics
        get() = interactor.analyticsFactory.create(fiatWalletId)

    /** Groups the transactions into sections, one per day. */
    fun buildSections() {
        // Transactions with a blank uuid are dropped, and the rest run newest first. For example,
        // day A 10:00, day A 09:00 and the previous day 20:00 give two sections: A with two items,
        // then the previous day with one.
        val sortedTransactions = transactions.asSequence()
            .filter { it.uuid.isNotBlank() }
            .sortedByDescending { it.createdAt }
            .toList()
        val locale = interactor.profileMediator.getApplicationLanguageLocale()
        sections.clear()
        val newSections = ArrayList<TransactionsSection>()
        val timeZone = TimeZone.currentSystemDefault()
        val dayItems = ArrayList<FiatTransactionItem>()
        var currentDate: LocalDate? = null
        // A section is closed only when the date changes, and the loop's first transaction just
        // sets currentDate.
        for (transaction in sortedTransactions) {
            val date = transaction.createdAt.toLocalDateTime(timeZone).date
            if (currentDate != null) {
                if (date != currentDate) {
                    // toList copies dayItems, so clearing it for the next day does not empty the
                    // section just added.
                    newSections.add(TransactionsSection(formatDate(currentDate, locale), dayItems.toList()))
                    dayItems.clear()
                    currentDate = date
                }
            } else {
                currentDate = date
            }
            val rate = rate
            val status = transaction.status
            // A transaction with no status counts as successful; declined, pending or error
            // statuses do not.
            val isSuccessful = status == null || !(status.isDeclined || status.isPending || status.isError)
            // Types not listed, such as EXCHANGE or BUY, take the else icon.
            val iconRes = when (transaction.type) {
                FiatTransactionType.DEPOSIT -> 2131231098
                FiatTransactionType.WITHDRAWAL -> 2131231548
                FiatTransactionType.REFUND -> 2131231109
                else -> 2131231110
            }
            val titleRes = when (transaction.type) {
                // An EXCHANGE title depends on whether the receiving currency is EUR, and BUY
                // shares the EUR exchange resource.
                FiatTransactionType.EXCHANGE ->
                    if (transaction.receiverCurrency?.code == CurrencyCode("EUR")) 2131886469 else 2131887797

                FiatTransactionType.DEPOSIT -> 2131886836
                FiatTransactionType.WITHDRAWAL -> 2131888375
                FiatTransactionType.REFUND -> 2131888095
                FiatTransactionType.BUY -> 2131886469
                else -> 2131887797
            }
            // Only the time is shown, since the section heading already carries the day.
            val time = transaction.createdAt.format(TimeZone.currentSystemDefault(), DatePattern.HH_MM)
            val amount = formatAmount(transaction, rate)
            // The original amount is only shown when the default currency is not EUR
            val originalAmount = if (defaultCurrencyData.code == CurrencyCode("EUR")) {
                null
            } else {
                formatOriginalAmount(transaction)
            }
            val uuid = transaction.uuid
            val transactionStatus = transaction.status
            val type = transaction.type
            // A missing status leaves statusRes null, so the row has no status text.
            val statusRes = when (transaction.status) {
                FiatTransactionStatus.PROCESSING, FiatTransactionStatus.ON_HOLD,
                FiatTransactionStatus.PENDING -> 2131888245
                FiatTransactionStatus.FAILED,
                FiatTransactionStatus.ERROR -> 2131886935
                FiatTransactionStatus.COMPLETED -> 2131888192
                FiatTransactionStatus.FILLED -> 2131888223
                FiatTransactionStatus.TERMINATED,
                FiatTransactionStatus.DECLINED -> 2131888211
                FiatTransactionStatus.SEND -> 2131887799
                null -> null
            }
            dayItems.add(
                FiatTransactionItem(
                    isSuccessful,
                    iconRes,
                    titleRes,
                    time,
                    amount,
                    originalAmount,
                    transactionStatus,
                    uuid,
                    type,
                    statusRes
                )
            )
        }
        // Flushes the last day; an empty or all-blank list leaves currentDate null, so no sections
        // are produced.
        if (currentDate != null) {
            newSections.add(TransactionsSection(formatDate(currentDate, locale), dayItems.toList()))
        }
        // sections was cleared before the loop, so it ends up holding exactly the newly built
        // sections.
        sections.addAll(newSections)
    }

    /**
     * Unlike buildSections, this keeps the list's order, does not filter blank uuids and marks
     * only index 0 as first.
     */
    fun buildItems() {
        items.clear()
        val rate = rate
        transactions.forEachIndexed { index, transaction ->
            val isFirst = index == 0
            // Incoming transaction types get one colour and icon pair; all other types get the
            // other pair.
            val colorRes = if (transaction.type.isIncoming) 2131100465 else 2131100567
            val iconRes = if (transaction.type.isIncoming) 2131231464 else 2131231474
            val originalAmount = formatOriginalAmount(transaction)
            val amount = formatAmount(transaction, rate)
            val date = transaction.createdAt.format(TimeZone.currentSystemDefault(), DatePattern.DD_MM_YY_HH_MM)
            val uuid = transaction.uuid
            items.add(RecentTransactionItem(colorRes, iconRes, originalAmount, amount, date, uuid, isFirst))
        }
    }

    suspend fun isPendingVerification(): Boolean {
        // Reads the current profile once through first() rather than observing it.
        val profileInfo: ProfileInfoData = interactor.profileMediator.getProfileInfo().first()
        // Only the EDD_NONPEP_PENDING status counts as pending; any other status returns false
        // with no side effect.
        if (profileInfo.additionalInfo.sumsubVerificationStatus != SumsubVerificationStatus.EDD_NONPEP_PENDING) {
            return false
        }
        // Each true result also sends EddPendingAction globally, so every blocked check shows it
        // again.
        sendGlobalAction(EddPendingAction)
        return true
    }

    /**
     * Sets the two fields without publishing state. isLoading true gives Loading for both,
     * whatever the IBAN. With an IBAN and no currency, the title is Loading and the subtitle shows
     * the formatted IBAN. Without an IBAN, both are Empty.
     */
    fun updateBankAccount(isLoading: Boolean) {
        val withdrawIban = withdrawIban
        bankAccountSubtitle = if (isLoading) {
            bankAccountTitle = BankAccountTitle.Loading
            BankAccountSubtitle.Loading
        } else if (withdrawIban != null) {
            val currency = currency
            bankAccountTitle = if (currency != null) {
                BankAccountTitle.Currency(currency.code.name)
            } else {
                BankAccountTitle.Loading
            }
            BankAccountSubtitle.Iban(ResText(2131886931, formatIban(withdrawIban.iban)))
        } else {
            bankAccountTitle = BankAccountTitle.Empty
            BankAccountSubtitle.Empty
        }
    }

    /** The screen's events under the names its coroutines send them by (FiatWalletViewModel.Event.X). */
    object Event {
        /** [app.fiat.LoadIbansEvent] for the wallet; openDialog opens the bank accounts once the IBANs are loaded. */
        fun LoadIbansEvent(fiatWalletId: String, openDialog: Boolean) = app.fiat.LoadIbansEvent(fiatWalletId, openDialog)

        /**
         * Each factory only builds the top-level event of the same name, passing its arguments
         * through unchanged.
         */
        fun GeoChecksEvent(isSkipDisclaimer: Boolean) = app.fiat.GeoChecksEvent(isSkipDisclaimer)

        fun KycChecksEvent(isSkipDisclaimer: Boolean) = app.fiat.KycChecksEvent(isSkipDisclaimer)

        fun TransactionsEvent(fiatWalletUuid: String) = app.fiat.TransactionsEvent(fiatWalletUuid)
    }
}
