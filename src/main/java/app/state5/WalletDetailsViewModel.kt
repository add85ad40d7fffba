/*
 * Drives the wallet details screen by combining the user's profile, the default fiat currency, the
 * wallet and its rate, chart and staking details, then building the screen's rows into
 * WalletCardState. DataEvent starts that subscription; each emission stores the values in the
 * lateinit fields and dispatches RefreshChartEvent, which builds the rate, period and chart items
 * and, the first time only, asks for transactions. Transaction pages and pushed updates are merged
 * into the shared transactions list, regrouped by day, and followed by a chart rebuild and
 * RenderEvent. RenderEvent reads only the cached items, and does nothing until RefreshChartEvent
 * has run and a wallet is known, so DataEvent must come first. Action events go through geofencing
 * and access checks before they emit navigation.
 */
package app.state5

import com.jalronex.domain.mediators.getProfileInfo
import com.jalronex.application.ui.base.events.BaseEvent
import app.account.AcquisitionFlowInteractor as AuthInteractor
import app.currency2.CurrencyFormatter
import app.currency2.DateFormats
import app.datetime.DateFormat
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.sharedstate.BuyCryptoStateHolder
import app.transaction.prefixSign
import app.ui.status.statusLabelId
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.requestWithEvent
import app.viewmodel5.showError
import app.wallet.ui.WalletTransactionItem
import com.jalronex.domain.entities.data.chart.ChartData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.operationaccess.OperationAccessData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.history.HistoryPeriod
import com.jalronex.domain.enums.operationaccess.OperationAccessType
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import com.jalronex.domain.enums.transaction.TransactionType
import effects.CatchErrorEvent
import effects.CountryRestrictedEvent
import effects.LoadingState
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.ExperimentalCoroutinesApi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import app.account.WalletDetailsCombiner
import app.flow.continuations.lambda.WalletRateLoader
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.Job as Cancellable

/**
 * Starts with an empty title, no rows and the profile's initials; the rows appear once RenderEvent
 * first finds data.
 */
class WalletDetailsViewModel(dispatchers: AppDispatchers,
                             override val interactor: AuthInteractor,
                             internal val coordinator: BuyCryptoStateHolder) :
    LogoutViewModel(
        dispatchers,
        interactor,
        WalletCardState("", emptyList(), interactor.profileMediator.initials)
    ) {

    private var cancellable: Cancellable? = null
    /**
     * Set only after GenerateAddressEvent has produced an address; showAddressItem then uses the
     * other colour id and shows the address text instead of a fixed string.
     */
    internal var isCardFlow = false
    /**
     * Built in RefreshChartEvent; RenderEvent uses its isInitialized check to tell whether data
     * has arrived yet.
     */
    private lateinit var itemRateAndBalance: RateAndBalance
    /**
     * Null until GenerateAddressEvent or AddressErrorEvent; even then it is shown only for wallets
     * that are neither ElbeTra nor delisted USDC.
     */
    private var bannerItem: Address? = null
    /**
     * Both this and itemChart are rebuilt by updatePeriodItem and updateChartData, which
     * RefreshChartEvent calls right after setting itemRateAndBalance.
     */
    private lateinit var itemPeriod: Period
    private lateinit var itemChart: Chart
    private var isReady = false
    // event to replay once the VPN warning has been handled
    private var pendingEvent: TransactionEvent? = null
    // the address row's five-second pulse (FlagPulseRoutine), one at a time
    internal var flagPulseJob: Cancellable? = null

    /**
     * Replaced on every combined emission; checkEddPending reads it, so calling that before the
     * first emission throws UninitializedPropertyAccessException.
     */
    internal lateinit var profileInfoData: ProfileInfoData
    /**
     * These three come from each DataEvent emission. updateChartData reads chartData and
     * fiatCurrency, and groupTransactions reads rateData. Transaction events are dispatched only
     * after RefreshChartEvent, so by then they are set.
     */
    private lateinit var fiatCurrency: Currency.Fiat
    private lateinit var rateData: RateData
    private lateinit var chartData: ChartData
    /**
     * The staking availability from the latest details, passed as ActionButtonsItem's last flag.
     */
    private var showTradeHint = false
    /**
     * Makes RefreshChartEvent request transactions once. While it is false, ResumeEvent and
     * RefreshEvent do not reload.
     */
    private var transactionsRequested = false

    // The mediators that WalletRateLoader's history and rates cases read.
    internal val rateMediator get() = interactor.rateMediator
    /**
     * dagger.Lazy postpones reading interactor.historyMediator until get() is called.
     */
    internal val historyMediator = dagger.Lazy { interactor.historyMediator }
    internal val currencyMediator get() = interactor.currencyMediator
    internal val stakingMediator get() = interactor.stakingMediator

    /**
     * Replaced by each combined emission and by GenerateAddressEvent's result; requireWallet
     * throws IllegalArgumentException while it is null.
     */
    internal var walletData: WalletData? = null

    /**
     * True charts the fiat value of the balance over time; false charts the raw rate.
     */
    private var isFiatMode = true
    private var selectedPeriod = HistoryPeriod.DAY

    /**
     * A copy-on-write list, so a reader such as the paging minByOrNull sees a consistent snapshot
     * while an update mutates it; each mutation copies the backing array.
     */
    internal val transactions = CopyOnWriteArrayList<Transaction>()

    /**
     * Sent as the cursor with every LoadTransactionsEvent request; starts at epoch zero.
     */
    internal var pageCursor = DateTime(0L)

    /**
     * Recreated on ChartModeEvent so the tabs row reflects the current mode.
     */
    private var headerItem = TabsState(isFiatMode)
    private val footerItem = TitleSmallState(2131887158)
    /**
     * Added to the rows only when there is at least one pending group.
     */
    private val pendingHeaderItem = TitleSmallState(2131887486)
    /**
     * Rebuilt by updateTransactions. completedItems also decides which empty-chart message
     * updateChartData picks.
     */
    private val completedItems = mutableListOf<TransactionGroup>()
    private val pendingItems = mutableListOf<TransactionGroup>()
    private val emptyItem = EmptyListItem

    /**
     * Each toggle becomes a StateFlow started eagerly with false, so RenderEvent can read .value
     * synchronously before the real value arrives.
     */
    val usdcDelistedFlag = interactor.featureToggleMediator.isUsdcDelistedFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val quickBuyEnabled = interactor.featureToggleMediator.isQuickBuyFlowEnabled
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val sellCryptoEnabled = interactor.featureToggleMediator.isSellCryptoFlowEnabled
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Assigned in init, because it combines two toggles.
     */
    private val investFlowEnabled: StateFlow<Boolean>

    init {
        // Kept only so that its changes trigger a re-render.
        val swapInNavBarEnabled = interactor.featureToggleMediator.isSwapInNavBarEnabled
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // True when either toggle is on; for example, premarket false and LorlaTia true gives
        // true.
        investFlowEnabled = combine(
            interactor.featureToggleMediator.isInvestPremarketEnabled,
            interactor.featureToggleMediator.isLorlaTiaEnabled
        ) { isInvestPremarketEnabled: Boolean, isLorlaTiaEnabled: Boolean ->
            isInvestPremarketEnabled || isLorlaTiaEnabled
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // Clears the network-fee confirmation whenever this model is created;
        // NetworkWarningConfirmedEvent sets it back to true.
        interactor.networkRepository.storage.state.previousNetworkFeeConfirmed.set(false)
        // Every toggle change re-renders the list. Before data has loaded, RenderEvent returns
        // without doing anything, so the early default values show nothing.
        collectFlow(quickBuyEnabled) {
            dispatchEvent(RenderEvent)
        }
        collectFlow(sellCryptoEnabled) {
            dispatchEvent(RenderEvent)
        }
        collectFlow(swapInNavBarEnabled) {
            dispatchEvent(RenderEvent)
        }
        collectFlow(investFlowEnabled) {
            dispatchEvent(RenderEvent)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                // Pairs the default currency (nulls skipped) with the wallet. flatMapLatest
                // cancels the running WalletRateLoader when either changes, so details for an
                // older pair stop emitting.
                val walletUuid = event.walletUuid
                val walletFlow = combine(
                    interactor.currencyMediator.subscribeDefaultCurrency().filterNotNull(),
                    interactor.walletMediator.getWallet(walletUuid),
                    ::Pair
                ).flatMapLatest { (currency, wallet) ->
                    // The rate, the chart's history and rates, and the staking offer (WalletRateLoader case 6).
                    flow<Any?> { WalletRateLoader(this@WalletDetailsViewModel, wallet.uuid, 6)(this, currency to wallet) }
                        .map { it as WalletDetailsCombiner.Details }
                }
                // Emits whenever the profile or the wallet details change, carrying both.
                val combinedFlow = combine(
                    interactor.profileMediator.getProfileInfo(),
                    walletFlow
                ) { profileInfo, walletDetails ->
                    profileInfo to walletDetails
                }

                // Captured by the callback, so only the first emission opens the receive flow;
                // later emissions find it false.
                var showOpenCard = event.openDepositOnAppear

                // The first three components of Details are destructured as currency, wallet and
                // rate; every emission overwrites the cached fields and then rebuilds the chart
                // through RefreshChartEvent.
                requestWithEvent(event, combinedFlow).subscribe(
                    { (profileInfo, walletDetails) ->
                        val (currency, wallet, rate) = walletDetails
                        profileInfoData = profileInfo
                        fiatCurrency = currency
                        walletData = wallet
                        rateData = rate
                        chartData = walletDetails.chartData
                        showTradeHint = walletDetails.stakingAvailable
                        if (showOpenCard) {
                            showOpenCard = false
                            dispatchEvent(ReceiveEvent)
                        }
                        dispatchEvent(RefreshChartEvent)
                    },
                    { error ->
                        showError(error, event)
                    }
                )
            }

            is SubscribeTransactionsEvent -> {
                // Each pushed list is merged by uuid into the shown transactions, and then the
                // chart and list are redrawn.
                val walletData = requireWallet()
                requestWithEvent(event, interactor.transactionMediator.subscribe(walletData))
                    .apply { enabled = false }
                    .subscribe { newTransactions: List<Transaction> ->
                        updateTransactions(newTransactions)
                        updateChartData()
                        dispatchEvent(RenderEvent)
                    }
            }

            is LoadTransactionsEvent -> {
                // Clearing first makes the fetched page of up to 50 replace what was shown rather
                // than add to it; a null result leaves the list empty.
                transactions.clear()
                val transactionRequestData = TransactionRequestData(requireWallet(), event.filter, 50, pageCursor)
                requestWithEvent(event, interactor.transactionMediator.getTransactions(transactionRequestData))
                    .apply { enabled = false }
                    .subscribe { newTransactions: List<Transaction>? ->
                        updateTransactions(newTransactions.orEmpty())
                        updateChartData()
                        dispatchEvent(RenderEvent)
                    }
            }

            is RefreshChartEvent -> launchCoroutine(event) {
                // Runs after every data emission, so the rate row, period and chart follow the
                // newest rate and chart data.
                val wallet = requireWallet()
                itemRateAndBalance = RateAndBalance(wallet, rateData)
                updatePeriodItem()
                updateChartData()
                dispatchEvent(RenderEvent)
                // The card's first render asks for the wallet's transactions: the first page, then its updates.
                if (!transactionsRequested) {
                    transactionsRequested = true
                    dispatchEvent(LoadTransactionsEvent(0))
                    dispatchEvent(SubscribeTransactionsEvent)
                }
            }.launch()

            // Back on the screen, or pulled to refresh: the first page again, once the wallet is known.
            is ResumeEvent, is RefreshEvent -> if (transactionsRequested) dispatchEvent(LoadTransactionsEvent(0))

            // The list reached its end: the page before the oldest transaction shown.
            is StartTransactionPaging -> transactions.minByOrNull { it.timestamp }?.let { oldest ->
                launchCoroutine(event) { TransactionsLoad(oldest, this@WalletDetailsViewModel).load() }
                    .apply { enabled = false }.launch { dispatchEvent(RenderEvent) }
            }

            // A sheet (no balance) closed without a choice: nothing is held back for it any more.
            is CloseEvent -> pendingEvent = null

            is RenderEvent -> {
                // Skipped until RefreshChartEvent has built the rate row and a wallet is known.
                if (this::itemRateAndBalance.isInitialized) {
                    val walletData = walletData
                    if (walletData != null) {
                        val items = buildList<Any> {
                            add(itemRateAndBalance)
                            // For a USDC wallet while the delisted flag is on, the notice and its
                            // actions take the place of the action buttons.
                            if (usdcDelistedFlag.value
                                && walletData.currency.code.value == CryptoCurrencyCode.USDC.systemCode) {
                                add(DelistedNoticeItem)
                                add(DelistedActionsItem)
                            } else {
                                // The first three flags are true unless both quick buy and sell
                                // are enabled, and the next three are the exact opposite, so one
                                // set of buttons is on; for example, quick buy on and sell off
                                // gives true, true, true, false, false, false. The seventh flag is
                                // false for ElbeTra wallets.
                                val quickBuy = quickBuyEnabled.value
                                val sellCrypto = sellCryptoEnabled.value
                                add(ActionButtonsItem(
                                    !quickBuy || !sellCrypto,
                                    !quickBuy || !sellCrypto,
                                    !quickBuy || !sellCrypto,
                                    quickBuy && sellCrypto,
                                    quickBuy && sellCrypto,
                                    quickBuy && sellCrypto,
                                    !walletData.currency.isElbeTra,
                                    showTradeHint
                                ))
                            }
                            if (walletData.currency.isElbeTra) {
                                add(ElbeTraItem(walletData.currency.name))
                            }
                            if (investFlowEnabled.value) {
                                add(InvestItem)
                            }
                            // The address banner is hidden under the same USDC-delisted condition
                            // and for ElbeTra wallets.
                            if ((!usdcDelistedFlag.value
                                    || walletData.currency.code.value != CryptoCurrencyCode.USDC.systemCode)
                                && !walletData.currency.isElbeTra) {
                                bannerItem?.let { add(it) }
                            }
                            // Order after the top rows: tabs, period, chart, then the optional
                            // pending header and groups, then the footer title, then the completed
                            // groups or the empty placeholder.
                            add(headerItem)
                            add(itemPeriod)
                            add(itemChart)
                            if (pendingItems.isNotEmpty()) {
                                add(pendingHeaderItem)
                                addAll(pendingItems)
                            }
                            add(footerItem)
                            if (completedItems.isEmpty()) {
                                add(emptyItem)
                            } else {
                                addAll(completedItems)
                            }
                        }
                        // The list of mixed items is cast to List<ListItem> without a check, and
                        // the loading indicator is then turned off.
                        updateState { (it as WalletCardState).copy(walletList = items as List<ListItem>) }
                        emitEffect(LoadingState(false))
                    }
                }
            }

            is SendEvent -> launchCoroutine(event) {
                // WithdrawCheckRoutine runs the checks that precede sending.
                WithdrawCheckRoutine(this@WalletDetailsViewModel, event)()
            }.launch()

            is ReceiveEvent -> launchCoroutine(event) {
                // checkOperationAccess returns true when the deposit is blocked (it has already
                // shown why), so navigation needs it to be false.
                if (checkGeofencing(event) && !checkOperationAccess(OperationAccessType.DEPOSIT)) {
                    emitUiEvent(ReceiveNavigation(requireWallet()))
                }
            }.launch()

            is InternalTransferEvent -> launchCoroutine(event) {
                if (checkGeofencing(event)) {
                    emitUiEvent(InternalTransferNavigation(requireWallet()))
                }
            }.launch()

            is BuyEvent -> launchCoroutine(event) {
                if (checkGeofencing(event)) {
                    // The wallet is stored in the shared buy state before navigating, so the buy
                    // flow knows which coin to buy.
                    coordinator.selectWallet(requireWallet())
                    emitUiEvent(BuyNavigation)
                }
            }.launch()

            is BuyClickEvent -> dispatchEvent(BuyEvent)

            is SellClickEvent -> dispatchEvent(SellEvent)

            is SwapClickEvent -> dispatchEvent(ExchangeEvent(ExchangeType.EXCHANGE))

            is StakeEvent -> launchCoroutine(event) {
                emitUiEvent(StakeNavigation(requireWallet()))
            }.launch()

            is ZenriRexEvent -> launchCoroutine(event) {
                emitUiEvent(ZenriRexNavigation(requireWallet()))
            }.launch()

            is InvestEvent -> launchCoroutine(event) {
                emitUiEvent(InvestNavigation)
            }.apply { enabled = false }.launch()

            is BackEvent -> emitUiEvent(BackNavigation)

            is ProfileEvent -> emitUiEvent(ProfileNavigation)

            is ShareAddressEvent -> launchCoroutine(event) {
                emitUiEvent(ShareAddressNavigation(requireWallet().address))
            }.apply { enabled = false }.launch()

            is ChartModeEvent -> {
                // A mode switch rebuilds the tabs, the period label and the chart values.
                isFiatMode = event.isFiatMode
                headerItem = TabsState(isFiatMode)
                updatePeriodItem()
                updateChartData()
                dispatchEvent(RenderEvent)
            }

            is PeriodEvent -> {
                // Rebuilds the period row and the chart for the chosen history period; the list
                // rows stay as they are.
                selectedPeriod = event.period
                updatePeriodItem()
                updateChartData()
                dispatchEvent(RenderEvent)
            }

            is TransactionClickEvent -> {
                emitUiEvent(TransactionDetailsNavigation(requireWallet().uuid, event.transactionUuid))
            }

            is NetworkWarningConfirmedEvent -> {
                // Marks the network fee warning as confirmed. With dontShowAgain, the coin code is
                // stored so the warning is skipped for that coin, and the send flow still goes
                // through geofencing.
                interactor.networkRepository.storage.state.previousNetworkFeeConfirmed.set(true)
                if (event.dontShowAgain) {
                    val coinCode = requireWallet().currency.code
                    interactor.dontShowCoinStore.addCoin(coinCode)
                }
                launchCoroutine(event) {
                    if (checkGeofencing(event)) {
                        emitUiEvent(SendNavigation(requireWallet()))
                    }
                }.launch()
            }

            is ExchangeEvent -> launchCoroutine(event) {
                if (checkGeofencing(event)) {
                    emitUiEvent(ExchangeNavigation(event.type, requireWallet()))
                }
            }.launch()

            is GenerateAddressEvent -> launchCoroutine(event) {
                // The wallet returned by the call replaces walletData, so requireWallet then gives
                // the one with the new address; showAddressItem runs after the coroutine.
                walletData = interactor.walletMediator.generateAddress(requireWallet())
                isCardFlow = true
            }.apply { enabled = false }.launch {
                showAddressItem()
            }

            is AddressErrorEvent -> {
                // Same title as showAddressItem, but with the non-card colour, a fixed message and
                // a last flag of false where showAddressItem passes true.
                bannerItem = Address(
                    StringResource(
                        2131888310,
                        requireWallet().currency.code,
                        requireWallet().currency.network
                    ),
                    2131100763,
                    StringResource(2131887737),
                    false
                )
                dispatchEvent(RenderEvent)
            }

            is SellEvent -> launchCoroutine(event) {
                emitUiEvent(SellNavigation(requireWallet()))
            }.launch()

            // The address's QR button (CreateWalletRoutine): the checks, then the network confirmation or the deposit screen.
            is ShowQrCode -> launchCoroutine(event) { VerifiedCheckRoutine(this@WalletDetailsViewModel, event)() }.launch()

            // The address row's show and copy (CreateWalletRoutine's copy event): the checks, then the address.
            is ShowAddressEvent -> launchCoroutine(event) { ConfirmAndProceedCoroutine(this@WalletDetailsViewModel, event).run() }.launch()

            is CopyAddress.Companion -> launchCoroutine(event) { ShowDepositInfoCoroutine(this@WalletDetailsViewModel, event).run() }.launch()

            is ResumePendingEvent -> {
                // Replays the event held back by the VPN warning once, then forgets it; with
                // nothing held, nothing happens.
                pendingEvent?.let { dispatchEvent(it) }
                pendingEvent = null
            }
        }
    }

    /**
     * Returns whether the action may go on. The pending event is reset first, so only the most
     * recent blocked event is kept. VPN detection is checked before country restriction, so when
     * both flags are set only the VPN challenge appears and the event is held for
     * ResumePendingEvent.
     */
    internal suspend fun checkGeofencing(event: TransactionEvent): Boolean {
        val geofencing = interactor.authMediator3.checkAuthGeofencing()
        pendingEvent = null
        if (geofencing.vpnDetected) {
            pendingEvent = event
            emitUiEvent(ChallengeDetailsEvent)
            return false
        }
        if (geofencing.countryRestricted) {
            emitEffect(CountryRestrictedEvent)
            return false
        }
        return true
    }

    /**
     * Returns true, after emitting CatchErrorEvent, only while the verification status is
     * EDD_NONPEP_PENDING.
     */
    internal fun checkEddPending(): Boolean {
        if (profileInfoData.additionalInfo.sumsubVerificationStatus == SumsubVerificationStatus.EDD_NONPEP_PENDING) {
            emitEffect(CatchErrorEvent)
            return true
        }
        return false
    }

    /**
     * Returns true when the operation must stop, and false when it may go on. A pending EDD check
     * counts as blocked. A failing lookup falls back to OPERATION ALLOWED. A blocked result shows
     * the block sheet with lockedUntil, and the NEW_CARD_PURCHASE reason picks its own message id.
     */
    internal suspend fun checkOperationAccess(operationAccessType: OperationAccessType): Boolean {
        if (checkEddPending()) {
            return true
        }
        val operationAccess = runCatching {
            interactor.operationAccessRepository.dataSource.getOperationAccess(operationAccessType)
        }.getOrDefault(OperationAccessData.ALLOWED)
        return if (operationAccess.isAllowed) {
            false
        } else {
            emitUiEvent(ShowWithdrawalBlock(reasonId = if (operationAccess.reason == "NEW_CARD_PURCHASE") {
                2131886613
            } else {
                2131888327
            }, lockedUntil = operationAccess.lockedUntil))
            true
        }
    }

    /**
     * In the card flow the banner shows the wallet's address with the other colour id; otherwise
     * it shows a fixed string. The last flag is true here, and false in AddressErrorEvent.
     */
    fun showAddressItem() {
        bannerItem = Address(
            StringResource(
                2131888310,
                requireWallet().currency.code,
                requireWallet().currency.network
            ),
            if (isCardFlow) 2131100532 else 2131100763,
            if (isCardFlow)
                ErrorText(requireWallet().address)
            else
                StringResource(2131888319),
            true
        )
        dispatchEvent(RenderEvent)
    }

    /**
     * An incoming transaction replaces any held copy with the same uuid, and the list is kept
     * newest first. For example, held A(t=5), B(t=3) and incoming B'(t=3), C(t=9) give C, A, B'.
     * Transactions with an on-hold status become pending; all others are completed, and each set
     * is regrouped by day.
     */
    internal fun updateTransactions(newTransactions: List<Transaction>) {
        transactions.removeIf { existing -> newTransactions.any { it.uuid == existing.uuid } }
        transactions += newTransactions
        transactions.sortByDescending { it.timestamp }

        val (completed, pending) = transactions.asSequence()
            .distinctBy { it.uuid }
            .sortedByDescending { it.timestamp }
            .partition { tr ->
                !tr.status.isOnHold
            }
        val locale = interactor.profileMediator.applicationLanguageLocale
        completedItems.clear()
        completedItems += groupTransactions(completed, locale)
        pendingItems.clear()
        pendingItems += groupTransactions(pending, locale)
    }

    /**
     * The label id depends only on the mode; the selected period is kept as it is.
     */
    private fun updatePeriodItem() {
        val label = if (isFiatMode) 2131886225 else 2131888317
        itemPeriod = Period(titleStringId = label,
                                  historyPeriod = selectedPeriod)
    }

    /**
     * In rate mode the chart is the selected period's rates with nulls and non-positive values
     * removed. In fiat mode each balance point is multiplied by the rate whose timestamp equals
     * its epoch millis exactly; for example, 2.0 coins at a time with rate 30000 gives 60000.
     * Points with no match are dropped. Any missing history, missing rates, or a balance sum of
     * zero or less gives an empty chart.
     */
    internal fun updateChartData() {
        val chartValues: List<Double> = if (!isFiatMode) {
            chartData.ratesForPeriodsList.firstOrNull {
                it.historyPeriod == selectedPeriod
            }?.rateList?.asSequence()
                ?.map { it.rate }
                ?.filter { it != null && it > 0.0 }
                ?.filterNotNull()
                ?.toList()
                .orEmpty()
        } else {
            val histories = chartData.historyData.histories
            if (histories.isNotEmpty()) {
                val history = histories[selectedPeriod]
                val rates = chartData.ratesForPeriodsList.firstOrNull { it.historyPeriod == selectedPeriod }
                val balanceSum = history?.balanceList.orEmpty().sumOf { it.amount }
                if (history != null
                    && history.balanceList.isNotEmpty()
                    && rates != null
                    && rates.rateList.isNotEmpty()
                    && balanceSum > 0.0) {
                    // fiat value of the balance at each point that has a matching rate
                    val values = ArrayList<Double>()
                    for (bal in history.balanceList) {
                        val rate = rates.rateList.firstOrNull { it.timestamp == bal.timeWrapper.toEpochMillis() }?.rate
                        if ((rate != null) && (rate > 0.0)) {
                            values.add(rate * bal.amount)
                        }
                    }
                    values
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
        }
        val fiatCurrency = fiatCurrency
        val labelId = if (isFiatMode) 2131888324 else 2131888325
        // Three stub messages: fiat mode with no completed transactions, fiat mode with some, and
        // rate mode.
        val emptyMessage = if (isFiatMode && completedItems.isEmpty()) {
            2131888322
        } else if (isFiatMode) {
            2131888321
        } else {
            2131888323
        }

        itemChart = Chart(lineChartData = chartValues,
                               currency = fiatCurrency,
                               stubTitleStringId = labelId,
                               stubMessageStringId = emptyMessage)
    }

    /**
     * Throws IllegalArgumentException while no wallet has been loaded.
     */
    internal fun requireWallet(): WalletData {
        return requireNotNull(walletData)
    }

    /**
     * Groups consecutive transactions that share a local calendar date, so the input is expected
     * newest first; dates D1, D1, D2 give a group of two and then a group of one. A date change
     * closes the previous group, the final group is closed after the loop, and an empty input
     * gives no groups.
     */
    @OptIn(ExperimentalTime::class, FormatStringsInDatetimeFormats::class)
    private fun groupTransactions(
        transactions: List<Transaction>,
        locale: Locale
    ): MutableList<TransactionGroup> {
        val transactionGroups = mutableListOf<TransactionGroup>()
        val timeZone = TimeZone.currentSystemDefault()
        val items = mutableListOf<WalletTransactionItem>()
        var purchaseDate: LocalDate? = null
        transactions.forEach {
            val date = Instant.fromEpochMilliseconds(it.timestamp)
                .toLocalDateTime(timeZone)
                .date

            if (purchaseDate == null) {
                purchaseDate = date
            } else {
                if (date != purchaseDate) {
                    val group = TransactionGroup(
                        DateFormats.relativeDateString(
                            purchaseDate!!,
                            locale),
                        items.toList())
                    transactionGroups += group
                    items.clear()
                    purchaseDate = date
                }
            }
            // The fiat value uses the latest cached rate for every item; a null rate gives zero.
            // For example, amount -0.5 at rate 40000 becomes the sign prefix plus 20000 formatted
            // with the target currency's symbol.
            val rateData = rateData
            val isDone = it.status == TransactionStatus.DONE
            // drawable resource ids
            val icon = when (it) {
                is Transaction.Deposit -> 2131231524
                is Transaction.Transfer -> 2131231527
                is Transaction.TransferInternal -> when (it.direction) {
                    TransactionDirection.RECEIVED -> 2131231524
                    TransactionDirection.SENT    -> 2131231527
                }

                is Transaction.Buy -> 2131231523
                is Transaction.Sell -> 2131231526
                is Transaction.Exchange -> when (it.type) {
                    TransactionType.EXCHANGE -> 2131231525
                    else             -> 2131231529
                }

                is Transaction.Stake,
                is Transaction.StakeMore,
                is Transaction.PartUnstake,
                is Transaction.Unstake,
                is Transaction.ClaimRewards -> 2131231528

                is Transaction.ChallengeReward -> 2131231530
            }
            // string resource ids
            val titleRes = when (it) {
                is Transaction.Deposit -> 2131886836
                is Transaction.Transfer -> 2131887799
                is Transaction.TransferInternal -> when (it.direction) {
                    TransactionDirection.RECEIVED -> 2131886836
                    TransactionDirection.SENT -> 2131887799
                }
                is Transaction.Sell -> 2131887797
                is Transaction.Buy -> 2131886469
                is Transaction.Exchange -> when (it.type) {
                    TransactionType.EXCHANGE -> when (it.direction) {
                        TransactionDirection.SENT -> 2131887797
                        TransactionDirection.RECEIVED -> 2131886469
                    }
                    else -> 2131888095
                }

                is Transaction.Stake,
                is Transaction.StakeMore -> 2131888039
                is Transaction.Unstake,
                is Transaction.PartUnstake -> 2131888055
                is Transaction.ClaimRewards -> 2131887964
                is Transaction.ChallengeReward -> 2131887744
            }
            // The time of day uses the same system time zone as the grouping, formatted with the
            // HH_MM pattern.
            val mask = DateFormat.HH_MM
            val time = Instant.fromEpochMilliseconds(it.timestamp)
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .format(LocalDateTime.Format { byUnicodePattern(mask.pattern) })
            val rate = rateData.rate ?: 0.0
            val targetBalance = abs(it.amount) * rate
            val targetCurrency = rateData.targetCurrency
            val displayBalance = it.prefixSign().plus(" ")
                .plus(CurrencyFormatter.formatWithSymbol(targetBalance, targetCurrency))
            // The amount in the coin's code is shown only for DONE transactions; the status label
            // is shown only for those that are not done.
            val paidAmt = if (isDone) {
                val paidBalance = it.prefixSign().plus(" ")
                    .plus(CurrencyFormatter.formatWithCode(abs(it.amount), it.currency))
                paidBalance.trim()
            } else {
                null
            }
            val status = if (isDone) null else it.status
            val walletItem = WalletTransactionItem(isDone,
                                                   icon,
                                                   titleRes,
                                                   time,
                                                   displayBalance,
                                                   paidAmt,
                                                   status?.let { statusLabelId(it, false) },
                                                   it.uuid)
            items.add(walletItem)
        }
        purchaseDate?.let {
            val group = TransactionGroup(DateFormats.relativeDateString(it, locale), items.toList())
            transactionGroups += group
        }

        return transactionGroups
    }
}
