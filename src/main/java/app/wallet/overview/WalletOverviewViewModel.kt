/*
 * Backs the wallet overview screen by subscribing through mediators to the default currency, total
 * balances, crypto wallets, fiat wallets and rates. It caches each latest emission in fields and
 * rebuilds the affected part of WalletsState with emitFiatWallets, emitCryptoWallets or
 * emitSummary. Display preferences and feature toggles are held as state flows, and their
 * collectors in init rerun the same emit functions. The default currency must arrive first: its
 * handler dispatches LoadRatesEvent, and until it is set the fiat list stays null, no crypto list
 * is built and the summary stays at defaults. Other events navigate with a command, persist a
 * preference to walletMediator or start a refresh.
 */
package app.wallet.overview

import app.support.WalletsEvent
import app.viewmodel5.launchWithSuccess
import com.jalronex.application.ui.base.events.BaseEvent
import app.account.HomeViewModel
import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.currency2.formatSignedPercent
import app.viewmodel5.BaseViewModel
import app.wallet.formatFiatBalance
import app.wallet.formatFiatBalanceConverted
import app.wallet.formatWalletBalance
import app.wallet.formatWalletBalanceConverted
import ui.widgets.BalanceColor
import ui.widgets.DashboardBalanceDefaults
import ui.widgets.DashboardBalanceHidden
import ui.widgets.DashboardBalanceLoaded
import ui.widgets.PnlTrend
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import app.dispatchers.AppDispatchers
import domain.sorting.SortingComparator
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The initial state carries DashboardBalanceDefaults as its balance, which emitSummary also falls
 * back to while currency or balances are missing.
 */
class WalletOverviewViewModel(
    dispatchers: AppDispatchers,
    override val interactor: AnalyticsTracker,
) : BaseViewModel(
    dispatchers,
    interactor,
    WalletsState(false, DashboardBalanceDefaults, false, emptyList(), false, null),
) {
    /**
     * Every mediator and repository is reached through this cast, so interactor must be a
     * HomeViewModel for any of the flows below to be built.
     */
    private val homeViewModel
        get() = interactor as HomeViewModel

    /**
     * One handle per subscription: each load branch in onEvent cancels the previous job before
     * storing the new one, so dispatching a load event again replaces the collection instead of
     * adding a second one.
     */
    private var defaultCurrencyJob: Job? = null
    private var eurCurrencyJob: Job? = null
    private var fiatWalletsJob: Job? = null
    private var walletsJob: Job? = null
    private var ratesJob: Job? = null
    private var totalBalanceJob: Job? = null

    /**
     * Caches of the latest emissions; the load handlers replace their whole contents with clear
     * and addAll, and the emit functions read them on each rebuild.
     */
    internal val fiatWallets = arrayListOf<FiatWalletData>()
    internal val cryptoWallets = arrayListOf<WalletData>()
    internal val rates = arrayListOf<RateData>()

    /**
     * Null until the default currency subscription emits; while null, emitFiatWallets writes a
     * null list, emitCryptoWallets writes nothing and emitSummary keeps DashboardBalanceDefaults.
     */
    internal var baseCurrency: Currency.Fiat? = null
    /**
     * Latest total balances; feeds the summary and, through assetPnl, the per-wallet change shown
     * on crypto items.
     */
    private var totalBalances: TotalBalancesData? = null
    /**
     * The EUR currency, loaded only while euro products are enabled; while it is null no
     * placeholder EUR wallet is built.
     */
    private var selectedCurrency: Currency.Fiat? = null
    /**
     * Turns true on the first fiat wallets emission and is never reset here, so before that the
     * fiat section is null rather than an empty list.
     */
    private var walletsLoaded = false

    /**
     * The local flow, not walletMediator, drives the zero-balance filter;
     * HideZeroBalancesChangedEvent updates both.
     */
    private val hideZeroBalances = MutableStateFlow(homeViewModel.walletMediator.hideZeroBalances)
    /**
     * Starts as true with Eagerly sharing, so balances render masked until
     * walletMediator.hideBalance emits its first value.
     */
    private val hideBalance = homeViewModel.walletMediator.hideBalance
        .stateIn(scope, SharingStarted.Eagerly, true)
    /**
     * False until the mediator emits, so the fiat loads dispatched for the initial value do
     * nothing.
     */
    private val euroProductsEnabled = homeViewModel.fiatWalletMediator.isEuroProductsEnabled
        .stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * Only the toggle's enabled flag is kept; when true the fiat list is suppressed and
     * emitSummary may report fiat wallets.
     */
    private val micaFiatWalletEnabled =
        homeViewModel.featureToggleRepository.observeToggle(FeatureToggles.MICA_FIAT_WALLET.key)
            .map { toggle -> toggle.enabled }
            .stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * Controls the ElbeTra banner, together with hasElbeTraAssets, and whether TRADE_ONLY_FIRST is
     * offered in the sort sheet.
     */
    private val elbeTraAssetsEnabled = homeViewModel.featureToggleMediator.isElbeTraAssetsEnabled
        .stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * Seeded from the stored sorting option; WalletSortingSelectedEvent updates it and the stored
     * value together.
     */
    private val sortingOption = MutableStateFlow(homeViewModel.walletMediator.walletSortingOption)

    /**
     * The four loads are dispatched before any collector starts; the collectors then rerun the
     * emit functions whenever a preference or toggle changes, each StateFlow delivering its
     * current value to a new collector first.
     */
    init {
        dispatchEvent(LoadDefaultCurrencyEvent)
        dispatchEvent(LoadTotalBalanceEvent)
        dispatchEvent(LoadWalletsEvent)
        dispatchEvent(RequestStakingOffersEvent)
        // Runs for every value, including false: with euro products off the two load branches skip
        // their work and emitFiatWallets writes a null list.
        euroProductsEnabled.collectFlow {
            // The fiat wallets and the EUR placeholder load once euro products are on.
            dispatchEvent(LoadEuroCurrencyEvent)
            dispatchEvent(LoadFiatWalletsEvent)
            emitFiatWallets()
            emitSummary()
        }
        // The banner shows only when both the toggle and hasElbeTraAssets are true; for example
        // toggle true with no such assets gives false and hides it.
        combine(elbeTraAssetsEnabled, homeViewModel.walletMediator.hasElbeTraAssets()) { flags ->
            flags.all { it }
        }.collectFlow { hasElbeTraAssets ->
            updateState { s -> (s as WalletsState).copy(isElbeTraAssetsBannerVisible = hasElbeTraAssets) }
        }
        // Masking touches all three sections, so all three are rebuilt.
        hideBalance.collectFlow {
            emitFiatWallets()
            emitCryptoWallets()
            emitSummary()
        }
        // Zero-balance filtering affects only the crypto list.
        hideZeroBalances.collectFlow { emitCryptoWallets() }
        // micaFiatWalletEnabled decides whether fiat items are listed and feeds hasFiatWallets in
        // the summary.
        micaFiatWalletEnabled.collectFlow {
            emitFiatWallets()
            emitSummary()
        }
        // A new sort order only reorders crypto wallets.
        sortingOption.collectFlow { emitCryptoWallets() }
    }

    /**
     * Maps each event to navigation, a state change or a subscription; event types not listed fall
     * through the when and are ignored.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is CryptoWalletClickedEvent -> navigate(StartCryptoWallet(event.cryptoWalletId))

            is ConfirmEvent -> navigate(BackAction)

            is HideZeroBalancesChangedEvent -> {
                // Setting the local flow triggers its collector in init, which rebuilds the crypto
                // list.
                hideZeroBalances.value = event.hideZeroBalances
                homeViewModel.walletMediator.hideZeroBalances = event.hideZeroBalances
            }

            is HideBalanceClickedEvent -> {
                // The local state is not changed here; the screen is rebuilt when
                // walletMediator.hideBalance emits the flipped value. Example: current true
                // requests setHideBalance(false).
                val hideBalance = hideBalance.value
                homeViewModel.walletMediator.setHideBalance(!hideBalance)
            }

            is RefreshEvent -> launchCoroutine(event) {
                // After syncWallets, the trailing handler dispatches LoadTotalBalanceEvent, which
                // cancels and resubscribes the total balance flow.
                homeViewModel.walletMediator.syncWallets()
            }.apply { enabled = false }.launchWithSuccessHandler { dispatchEvent(LoadTotalBalanceEvent) }

            is RefreshFiatWalletsEvent -> launchCoroutine(event) {
                // Only asks the mediator to update; the new list reaches this view model through
                // the fiatWallets subscription, which exists only while euro products are enabled.
                homeViewModel.fiatWalletMediator.updateFiatWallets()
            }.apply { enabled = false }.launch()

            is LoadDefaultCurrencyEvent -> {
                // Each emission replaces baseCurrency, cast to Currency.Fiat?, and rebuilds all
                // three sections, since every formatted amount depends on it.
                defaultCurrencyJob?.cancel()
                defaultCurrencyJob = event.flowAction(homeViewModel.currencyMediator.subscribeDefaultCurrency())
                    .apply { enabled = false }
                    .launch(
                        onSuccess = { currency ->
                            baseCurrency = currency as Currency.Fiat?
                            // The rates are (re)subscribed in the new base currency.
                            dispatchEvent(LoadRatesEvent(baseCurrency))
                            emitFiatWallets()
                            emitCryptoWallets()
                            emitSummary()
                        },
                        onError = null,
                    )
            }

            is LoadTotalBalanceEvent -> {
                // Balances feed the summary and the per-wallet pnl, so both are rebuilt; fiat
                // items do not read totalBalances.
                totalBalanceJob?.cancel()
                totalBalanceJob = event.flowAction(homeViewModel.rateMediator.totalBalance)
                    .launch(
                        onSuccess = { balances ->
                            totalBalances = balances as TotalBalancesData?
                            emitSummary()
                            emitCryptoWallets()
                        },
                        onError = null,
                    )
            }

            is LoadEuroCurrencyEvent -> if (euroProductsEnabled.value) {
                eurCurrencyJob?.cancel()
                val euroCurrency =
                    homeViewModel.currencyMediator.getCurrency(FiatCurrencyCode.EUR.systemCode)
                // filterNotNull holds back emissions until the EUR currency exists; a non-fiat
                // result sets selectedCurrency to null through as?, which drops the placeholder.
                eurCurrencyJob = event.flowAction(euroCurrency.filterNotNull())
                    .apply { enabled = false }
                    .launch(
                        onSuccess = { euro ->
                            selectedCurrency = euro as? Currency.Fiat
                            emitFiatWallets()
                        },
                        onError = null,
                    )
            }

            is LoadFiatWalletsEvent -> if (euroProductsEnabled.value) {
                // Each emission replaces the cache and marks wallets loaded, so even an empty list
                // switches the fiat section from null to a list, possibly holding only the
                // placeholder.
                fiatWalletsJob?.cancel()
                fiatWalletsJob = event.flowAction(homeViewModel.fiatWalletMediator.fiatWallets)
                    .apply { enabled = false }
                    .launch(
                        onSuccess = { wallets ->
                            fiatWallets.clear()
                            fiatWallets.addAll(wallets as List<FiatWalletData>)
                            walletsLoaded = true
                            emitFiatWallets()
                            emitSummary()
                        },
                        onError = null,
                    )
            }

            is LoadWalletsEvent -> {
                walletsJob?.cancel()
                // ElbeTra currencies are removed unless the toggle is on; for example wallets [A,
                // B] where B.currency.isElbeTra() and the toggle off give [A]. A toggle change
                // re-filters without a new load event.
                val filteredWallets = combine(
                    homeViewModel.walletMediator.wallets,
                    homeViewModel.featureToggleMediator.isElbeTraAssetsEnabled,
                ) { allWallets, elbeTraEnabled ->
                    if (elbeTraEnabled) allWallets else allWallets.filterNot { it.currency.isElbeTra() }
                }
                walletsJob = event.flowAction(filteredWallets)
                    .apply { enabled = false }
                    .launch(
                        onSuccess = { wallets ->
                            cryptoWallets.clear()
                            cryptoWallets.addAll(wallets as List<WalletData>)
                            emitCryptoWallets()
                        },
                        onError = null,
                    )
            }

            is LoadRatesEvent -> {
                // The rate subscription request runs only for a non-null currency, while
                // collection of ratesForAllCurrencies starts in every case.
                ratesJob?.cancel()
                val currency = event.currency
                if (currency != null) {
                    launchCoroutine(event) {
                        homeViewModel.rateMediator.subscribeRates(currency)
                    }.apply { enabled = false }.launch()
                }
                // New rates change converted amounts in both lists, so both are rebuilt; the
                // summary reads totalBalances instead and is not.
                ratesJob = event.flowAction(homeViewModel.rateMediator.ratesForAllCurrencies)
                    .apply { enabled = false }
                    .launch(
                        onSuccess = { allRates ->
                            rates.clear()
                            rates.addAll(allRates as List<RateData>)
                            emitCryptoWallets()
                            emitFiatWallets()
                        },
                        onError = null,
                    )
            }

            is RequestStakingOffersEvent -> launchCoroutine(event) {
                // The request's result is not read back here.
                homeViewModel.stakingMediator.requestStakingOffers()
            }.apply { enabled = false }.launch()

            is NotificationSettingsClickedEvent -> navigate(StartNotificationSettings)

            // The "+" and the empty wallets' card: the buy, as the dashboard's Buy opens it.
            is WalletBuyClicked -> navigate(StartBuy)

            // The trade-only banner and its learn-more link open the trade-only screen.
            is WalletsEvent.ElbeTraBannerClicked, is WalletsEvent.LearnMoreClicked -> navigate(StartElbeTra)

            is CloseElbeTraBannerEvent -> {
                homeViewModel.walletMediator.hideElbeTraBanner = true
                updateState { s -> (s as WalletsState).copy(isElbeTraAssetsBannerVisible = false) }
            }

            is FiatWalletClickedEvent -> {
                navigate(StartFiatWallet(event.fiatWalletId))
            }

            is SortClickedEvent -> {
                // Four options are always offered; TRADE_ONLY_FIRST is appended as a fifth only
                // while the ElbeTra toggle is on.
                val items = buildList {
                    add(SortingOption.ALPHABETICALLY_A_TO_Z)
                    add(SortingOption.ALPHABETICALLY_Z_TO_A)
                    add(SortingOption.VALUE_LOWEST_TO_HIGHEST)
                    add(SortingOption.VALUE_HIGHEST_TO_LOWEST)

                    if (elbeTraAssetsEnabled.value) {
                        add(SortingOption.TRADE_ONLY_FIRST)
                    }
                }

                navigate(StartSelectSortingBottomSheet(items, sortingOption.value))
            }

            is WalletSortingSelectedEvent -> {
                // The stored value and the local flow are both updated; the flow's collector
                // re-sorts the crypto list.
                homeViewModel.walletMediator.walletSortingOption = event.option

                sortingOption.value = event.option
            }

            is OpenFiatWalletEvent -> {
                // Opens the first cached fiat wallet with a positive balance; for example balances
                // [0.0, 25.0] open the second. Nothing happens if none qualifies or its uuid is
                // null.
                fiatWallets
                    .firstOrNull { it.balance > 0.0 }
                    ?.let { it.uuid?.let { uuid -> navigate(StartFiatWallet(FiatWalletId.Actual(uuid))) } }
            }
        }
    }

    /**
     * Writes the fiat section as a list only when euro products are on, fiat wallets have loaded,
     * baseCurrency is set and micaFiatWalletEnabled is off; every other combination writes null.
     */
    fun emitFiatWallets() {
        val euroBaseCurrency = baseCurrency

        if (euroProductsEnabled.value) {
            if (walletsLoaded && euroBaseCurrency != null && !micaFiatWalletEnabled.value) {
                val hideBalance = this.hideBalance.value
                val fiatWalletItems = buildList<FiatWalletItem> {
                    val selectedCurrency = selectedCurrency

                    if (selectedCurrency != null) {
                        // A placeholder EUR wallet is shown while the user has no EUR wallet yet
                        val shouldAddFake = fiatWallets.none {
                            it.currency.code.value == FiatCurrencyCode.EUR.systemCode
                        }

                        if (shouldAddFake) {
                            this.add(
                                FiatWalletItem(
                                    fiatWalletId = FiatWalletId.Fake(selectedCurrency.code),
                                    iconSource = selectedCurrency.getIcon(),
                                    currencyName = selectedCurrency.name,
                                    balanceText = when {
                                        // balanceText is null when isSame matches the placeholder
                                        // currency to the base currency; otherwise it is the mask
                                        // or a zero amount with code.
                                        selectedCurrency.isSame(baseCurrency) -> null
                                        hideBalance -> "\u00b7\u00b7\u00b7\u00b7\u00b7"
                                        else -> CurrencyFormatter.formatFiatWithCode(
                                            fiat = selectedCurrency,
                                            amount = 0.0,
                                        )
                                    },
                                    balanceFiatText = if (hideBalance) {
                                        "\u00b7\u00b7\u00b7\u00b7\u00b7"
                                    } else {
                                        // Zero formatted with the base currency symbol; the empty
                                        // fallback applies only if baseCurrency is null.
                                        baseCurrency?.let {
                                            CurrencyFormatter.formatFiatWithSymbol(
                                                fiat = it,
                                                amount = 0.0,
                                            )
                                        } ?: ""
                                    },
                                )
                            )
                        }
                    }

                    // Real wallets are appended in cache order; the rate is matched by source
                    // currency code and is null when no rate for that currency has arrived.
                    fiatWallets.mapTo(destination = this) { fiatWallet ->
                        val rate = rates.find { it.sourceCurrency.code == fiatWallet.currency.code }

                        FiatWalletItem(
                            fiatWalletId = FiatWalletId.Actual(fiatWallet.uuid),
                            iconSource = fiatWallet.currency.getIcon(),
                            currencyName = fiatWallet.currency.name,
                            balanceText = when {
                                // As with the placeholder, a wallet in the base currency gets no
                                // own-currency text.
                                fiatWallet.currency.isSame(euroBaseCurrency) -> null
                                hideBalance -> "\u00b7\u00b7\u00b7\u00b7\u00b7"
                                else -> fiatWallet.formatFiatBalance()
                            },
                            balanceFiatText = if (hideBalance) {
                                "\u00b7\u00b7\u00b7\u00b7\u00b7"
                            } else {
                                fiatWallet.formatFiatBalanceConverted(rate = rate)
                            },
                        )
                    }
                }

                updateState { s -> (s as WalletsState).copy(fiatWallets = fiatWalletItems) }
            } else {
                updateState { s -> (s as WalletsState).copy(fiatWallets = null) }
            }
        } else {
            updateState { s -> (s as WalletsState).copy(fiatWallets = null) }
        }
    }

    /**
     * An empty cache returns without touching state, so the crypto section keeps whatever it last
     * held.
     */
    fun emitCryptoWallets() {
        if (cryptoWallets.isNotEmpty()) {
            // The gate compares counts, not currencies: with 3 wallets of which 1 is ElbeTra,
            // ratedWalletsCount is 2, so at least 2 rates with a crypto source currency are needed
            // before any item is built.
            val cryptoRatesCount = rates.asSequence()
                .map { it.sourceCurrency }
                .filter { it is Currency.Crypto }
                .count()
            val ratedWalletsCount = cryptoWallets.asSequence()
                .filter { !it.currency.isElbeTra() }
                .count()
            val euroBaseCurrency = baseCurrency

            // Items are built only once a rate is available for every wallet
            if (cryptoRatesCount >= ratedWalletsCount && euroBaseCurrency != null) {
                val hideBalance = this.hideBalance.value
                val hideZeroBalances = this.hideZeroBalances.value
                val sortingOption = this.sortingOption.value
                // Zero balances are dropped only while hiding is on, the rest are sorted by
                // SortingComparator with the current rates, and any wallet without a rate for its
                // code is left out by mapNotNull.
                val cryptoWalletItems = cryptoWallets
                    .filter { cryptoWallet -> !hideZeroBalances || cryptoWallet.balance != 0.0 }
                    .sortedWith(SortingComparator(sortingOption, rates))
                    .mapNotNull { cryptoWallet: WalletData ->
                        val rate = rates.firstOrNull { it.sourceCurrency.code == cryptoWallet.currency.code }
                            ?: return@mapNotNull null

                        // change is null when balances are masked, totalBalances is not loaded or
                        // assetPnl has no entry for the wallet's currency code value.
                        CryptoWalletItem(
                            cryptoWalletUuid = cryptoWallet.uuid,
                            iconSource = cryptoWallet.currency.getIcon(),
                            currencyName = cryptoWallet.currency.name,
                            balanceText = if (hideBalance) {
                                "\u00b7\u00b7\u00b7\u00b7\u00b7"
                            } else {
                                cryptoWallet.formatWalletBalance()
                            },
                            balanceFiatText = if (hideBalance) {
                                "\u00b7\u00b7\u00b7\u00b7\u00b7"
                            } else {
                                cryptoWallet.formatWalletBalanceConverted(rateData = rate)
                            },
                            change = totalBalances?.assetPnl?.get(cryptoWallet.currency.code.value)
                                ?.takeIf { !hideBalance }
                                ?.let { pnl ->
                                    val formatted = CurrencyFormatter.formatSignedAmount(
                                        euroBaseCurrency,
                                        pnl,
                                        positiveSign = false,
                                    )
                                    // pnl 1.5 gives GREEN, -0.2 RED and exactly 0.0 GRAY; the
                                    // amount is formatted in the base currency without a plus
                                    // sign.
                                    val color = when {
                                        pnl > 0 -> ChangeColor.GREEN
                                        pnl < 0 -> ChangeColor.RED
                                        else -> ChangeColor.GRAY
                                    }
                                    Change(color, formatted)
                                },
                        )
                    }

                updateState { s -> (s as WalletsState).copy(cryptoWallets = cryptoWalletItems) }
            }
        }
    }

    /**
     * Builds the summary only when both baseCurrency and totalBalances are known; otherwise it
     * writes DashboardBalanceDefaults.
     */
    fun emitSummary() {
        val euroBaseCurrency = baseCurrency
        val euroBalances = totalBalances
        // True only with the mica toggle on and at least one cached fiat wallet above zero; that
        // cache is filled only while euro products are enabled.
        val hasFiatWallets = micaFiatWalletEnabled.value && fiatWallets.any {
            it.balance > 0.0
        }

        val summary = if (euroBaseCurrency != null && euroBalances != null) {
            if (hideBalance.value) {
                // The masked summary keeps only the pnl colour, where a zero daily pnl counts as
                // GREEN.
                DashboardBalanceHidden(
                    pnlColor = if (euroBalances.totalDailyPnl >= 0) {
                        BalanceColor.GREEN
                    } else {
                        BalanceColor.RED
                    },
                    isFederalAiAgentBuilderEnabled = hasFiatWallets,
                )
            } else {
                // Worked case: totalDailyPnl -12.5 gives RED and NEGATIVE; 0.0 gives GREEN but
                // trend ZERO, since the colour uses >= 0 while the trend checks strict signs.
                DashboardBalanceLoaded(
                    totalBalance = CurrencyFormatter.formatFiatWithSymbol(
                        fiat = euroBaseCurrency,
                        amount = euroBalances.totalBalance,
                    ),
                    dailyPnl = CurrencyFormatter.formatSignedAmount(
                        currency = euroBaseCurrency,
                        amount = euroBalances.totalDailyPnl,
                        positiveSign = true,
                    ),
                    dailyRoi = formatSignedPercent(
                        decimalValue = euroBalances.changePercent,
                        showPlusSign = true,
                    ),
                    pnlColor = if (euroBalances.totalDailyPnl >= 0) {
                        BalanceColor.GREEN
                    } else {
                        BalanceColor.RED
                    },
                    pnlTrend = when {
                        euroBalances.totalDailyPnl > 0 -> PnlTrend.POSITIVE
                        euroBalances.totalDailyPnl < 0 -> PnlTrend.NEGATIVE
                        else -> PnlTrend.ZERO
                    },
                    isFederalAiAgentBuilderEnabled = hasFiatWallets,
                )
            }
        } else {
            DashboardBalanceDefaults
        }

        updateState { s -> (s as WalletsState).copy(balance = summary) }
    }
}
