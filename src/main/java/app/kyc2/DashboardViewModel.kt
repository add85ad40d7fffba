/*
 * Turns profile, wallet, rates, challenge and feature-toggle flows into one DashboardState, and
 * turns the screen's events into navigation effects. The init block starts independent collectors,
 * each of which writes only its own fields through updateState. Rates are filtered, then ordered
 * by sortingOption and narrowed by dashboardFilters. Balance, verification status and the first
 * challenge come from a single combine, and most banners appear only while the KYC v2 toggle is
 * on. onEvent gates every buy and sell path behind checkEddNonPepPending, which shows
 * ShowBalanceResult and stops the action while EDD is pending. The field initializers must run
 * before init because init collects balanceHidden, quickBuyFlowEnabled and isLoading.
 */
package app.kyc2

import com.jalronex.domain.mediators.getProfileInfo
import com.jalronex.domain.mediators.getHideBalance
import com.jalronex.domain.mediators.getTotalBalance
import com.jalronex.domain.mediators.getRatesForAllCryptoCurrencies
import com.jalronex.domain.mediators.getBuyCryptoCurrencyCodes
import com.jalronex.domain.mediators.isElbeTraAssetsEnabled
import com.jalronex.domain.mediators.isInvestComingSoonTagEnabled
import com.jalronex.domain.mediators.isInvestPremarketEnabled
import com.jalronex.domain.mediators.isKycFlowV2Enabled
import com.jalronex.domain.mediators.isQuickBuyFlowEnabled
import com.jalronex.domain.mediators.isSellCryptoFlowEnabled
import com.jalronex.domain.mediators.isSwapInNavBarEnabled
import com.jalronex.domain.mediators.isTaxInfoRemediationEnabled
import com.jalronex.domain.mediators.isZeroFeeEnabled
import com.jalronex.domain.mediators.getAvailableChallenges
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.R
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.dashboard.DashboardFilters
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.jalronex.domain.enums.analytics.AnalyticType
import com.jalronex.domain.enums.exchange.ExchangeType
import app.coordinator.DefaultProfileCoordinator
import app.currency2.toFormattedFiatWithSymbol
import app.currency2.toSignedFormattedFiat
import app.currency2.toSignedPercentFormatted
import app.dispatchers.AppDispatchers
import app.events6.AnalyticsTracker
import app.history.util.taxRemediationDate
import app.kyc.ChallengeMessage
import app.listeners.TabListenerRegistry
import app.popular.PopularCryptoRepository
import app.storage.PersistentPreferenceStorage as AppPreferences
import app.storage.PreferenceStorage
import app.profile2.ProfileCoordinator
import app.sharedstate.BuyCryptoStateHolder
import app.tabs.TabHolder
import app.keyboard.StringResource
import app.viewmodel5.BaseViewModel
import effects.UiEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.widgets.BalanceColor
import ui.widgets.BalanceSourceHolder
import ui.widgets.BalanceSourceWrapper
import ui.widgets.BalanceTypeB
import ui.widgets.DashboardBalance
import ui.widgets.DashboardBalanceDefaults
import ui.widgets.PnlTrend
import ui.widgets.Balance

/**
 * The interactor must be a DefaultProfileCoordinator, because nearly every member casts it and
 * would throw ClassCastException for any other ProfileCoordinator. The initial state starts
 * loading, with the default balance, no rates and every banner off.
 */
class DashboardViewModel(
    context: TabHolder,
    dispatchers: AppDispatchers,
    override val interactor: ProfileCoordinator,
    private val buyAnalytics: AnalyticsTracker,
    coordinator: BuyCryptoStateHolder
) : BaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = DashboardState(
        isLoading = true,
        balance = DashboardBalanceDefaults,
        isQuickBuyVisible = false,
        rates = emptyList(),
        popularRatesCodes = emptyList(),
        selectedFilter = DashboardFilters.ALL,
        showVerificationBanner = false,
        eddBanner = null,
        sumsubVerificationStatus = SumsubVerificationStatus.NOT_INIT,
        taxInfoBanner = null,
        acquisitionFlow = null,
        userAcquisitionBanner = null,
        showInvestPremarket = false,
        showComingSoonTag = false,
    ),
) {

    /**
     * Holds the first available challenge from the balance subscription. ChallengeClickEvent reads
     * it, and while it is null a click does nothing.
     */
    var currentChallenge: ChallengeData? = null
    var buyCryptoFlow: UserAcquisitionFlow.BuyCryto? = null

    /**
     * Kept private and exposed read-only through buyCryptoSharedStateHolder.
     */
    private val coordinator = coordinator

    /**
     * Restores the sort order from the stored "market_sorting_option" int. A missing value becomes
     * 0, and ALPHABETICALLY_A_TO_Z is passed to fromId as the second argument.
     * MarketSortingSelectedEvent later replaces this value and persists the new choice.
     */
    private val sortingOption = MutableStateFlow(
        SortingOption.fromId(
            ((interactor as DefaultProfileCoordinator).userPreferences as PreferenceStorage)
                .getInt("market_sorting_option") ?: 0,
            SortingOption.ALPHABETICALLY_A_TO_Z
        )
    )
    /**
     * Starts from the initial state's selectedFilter, which is ALL. Each new value re-runs the
     * rates combine in init.
     */
    private val dashboardFilters = MutableStateFlow((stateFlow.value as DashboardState).selectedFilter)

    /**
     * Starts as true, so the balance renders hidden until the stored setting emits. Eagerly starts
     * collecting at construction, so HideBalanceEvent always sees a cached value to invert.
     */
    val balanceHidden: StateFlow<Boolean> =
        (interactor as DefaultProfileCoordinator).userSettingsRepository.getHideBalance()
            .stateIn(scope, SharingStarted.Eagerly, true)

    /**
     * Null until the repository emits; it is collected eagerly in scope.
     */
    private val buyCryptoCurrencyCodes =
        (interactor as DefaultProfileCoordinator).buyCryptoRepository.getBuyCryptoCurrencyCodes()
            .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * False until the toggle emits. Until then, BuyEvent, CryptoToBuyChosenEvent and
     * QuickBuyCheckEvent do nothing, and isQuickBuyVisible stays false.
     */
    private val quickBuyFlowEnabled =
        (interactor as DefaultProfileCoordinator).featureToggleMediator.isQuickBuyFlowEnabled()
            .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * SwapClickEvent reads its cached value to pick SWAP when true and EXCHANGE otherwise.
     */
    val swapInNavBarEnabled =
        (interactor as DefaultProfileCoordinator).featureToggleMediator.isSwapInNavBarEnabled()
            .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * CryptoToSellChosenEvent does nothing while this is false.
     */
    val sellCryptoFlowEnabled =
        (interactor as DefaultProfileCoordinator).featureToggleMediator.isSellCryptoFlowEnabled()
            .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * A private flag separate from DashboardState.isLoading. HiddenChangedEvent sets it, and the
     * verified-sheet and acquisition-banner collectors take it as input.
     */
    private val isLoading = MutableStateFlow(true)
    /**
     * Holds the balance subscription so that an earlier one can be cancelled before a new one
     * replaces it.
     */
    private var dataJob: Job? = null

    init {
        // Triggers the first rates refresh; DashboardState.isLoading becomes false once that
        // refresh finishes.
        dispatchEvent(RefreshEvent)

        val profileCoordinator = interactor as DefaultProfileCoordinator
        val featureToggleMediator = profileCoordinator.featureToggleMediator

        // When the ElbeTra toggle is off, every rate flagged isElbeTra is dropped. For example,
        // rates A (not flagged) and B (flagged) with the toggle off yield only [A].
        val ratesFlow = combine(
            profileCoordinator.walletRepository.getRatesForAllCryptoCurrencies(),
            profileCoordinator.featureToggleMediator.isElbeTraAssetsEnabled()
        ) { rates, elbeTraAssetsEnabled ->
            if (elbeTraAssetsEnabled) rates else rates.filterNot { it.isElbeTra }
        }
        // The concrete repository type is needed for its scope, its refresh call and its
        // popularAssets codes.
        val popularCryptoRepository = profileCoordinator.popularCryptoRepository as PopularCryptoRepository
        // The refresh runs in the repository's own scope instead of this view model's scope.
        popularCryptoRepository.scope.launch {
            popularCryptoRepository.refreshPopularAssets()
        }

        // combine waits until all four sources have emitted once, then recomputes on any later
        // change. Because of that, the first rates list also ends the loading state.
        combine(
            ratesFlow,
            popularCryptoRepository.popularAssets.codes,
            sortingOption,
            dashboardFilters
        ) { rates, popularCodes, sorting, filter ->
            val sortedRates = when (filter) {
                // Rates are pre-sorted by descending 24h change, passed through the chosen
                // sorting, and then only strictly positive changes are kept. For example, changes
                // +3, 0 and −1 leave only the +3 rate.
                DashboardFilters.GAINERS -> sorting.sort(
                    rates.sortedByDescending { it.percentChange24h }
                ).filter { it.percentChange24h > 0.0 }

                // Keeps only rates whose id appears in the popular codes; an empty code list gives
                // an empty list.
                DashboardFilters.POPULAR -> sorting.sort(rates.filter { it.id in popularCodes })

                else -> sorting.sort(rates)
            }

            // popularRatesCodes repeats the shown list only under the POPULAR filter and is
            // emptied for every other filter.
            updateState { current ->
                val popular = if (filter == DashboardFilters.POPULAR) sortedRates else emptyList()
                (current as DashboardState).copy(
                    rates = sortedRates,
                    popularRatesCodes = popular,
                    isLoading = false,
                )
            }
        }.launchIn(scope)

        // Only one balance subscription may be active at a time.
        dataJob?.cancel()
        // Any emission from the profile, total balance, default currency, challenges or hidden
        // flag rebuilds the balance. The currency and balance may be null, and the nullable
        // builders below fall back to defaults in that case.
        dataJob = launchFlow(
            combine(
                profileCoordinator.profileRepository.getProfileInfo(),
                profileCoordinator.walletRepository.getTotalBalance(),
                profileCoordinator.currencyRepository.subscribeDefaultCurrency(),
                profileCoordinator.challengeRepository.getAvailableChallenges(),
                balanceHidden
            ) { profile, balance, fiat, challenges, isHidden ->
                val verificationStatus = profile.additionalInfo.sumsubVerificationStatus
                // Under EDD_NONPEP_PENDING, the balance shows the EDD label with no PnL or ROI.
                val balanceState = if (verificationStatus == SumsubVerificationStatus.EDD_NONPEP_PENDING) {
                    buildBalanceStateWithLabel(isHidden, fiat, balance)
                } else {
                    buildDashboardBalanceState(isHidden, fiat, balance)
                }
                // Takes the first challenge, or null when the list is null or empty.
                Triple(verificationStatus, balanceState, challenges?.firstOrNull())
            }
        ) { (verificationStatus, balanceState, challenge) ->
            updateState { current ->
                (current as DashboardState).copy(
                    balance = balanceState,
                    sumsubVerificationStatus = verificationStatus,
                    challenge = challenge,
                )
            }
            // Assigned after the state update, so currentChallenge matches the challenge just
            // written to the state.
            currentChallenge = challenge
        }

        // eddBanner comes from the profile only while KYC v2 is on; turning the toggle off clears
        // it to null.
        launchFlow(
            combine(
                profileCoordinator.featureToggleMediator.isKycFlowV2Enabled(),
                profileCoordinator.profileRepository.getProfileInfo()
            ) { kycFlowV2Enabled, profile ->
                if (kycFlowV2Enabled) profile.additionalInfo.eddBanner else null
            }
        ) { eddBanner ->
            updateState { current -> (current as DashboardState).copy(eddBanner = eddBanner) }
        }

        // The banner shows only when KYC v2 is on and the status is NOT_INIT. For example, toggle
        // on with status RETRY gives false.
        launchFlow(
            combine(
                profileCoordinator.featureToggleMediator.isKycFlowV2Enabled(),
                profileCoordinator.profileRepository.getProfileInfo()
            ) { kycFlowV2Enabled, profile ->
                kycFlowV2Enabled &&
                    profile.additionalInfo.sumsubVerificationStatus == SumsubVerificationStatus.NOT_INIT
            }
        ) { showBanner ->
            updateState { current -> (current as DashboardState).copy(showVerificationBanner = showBanner) }
        }

        // The verified sheet: the new verification on, the user's status and whether the dashboard shows (VerificationTripleResolver's triple).
        launchFlow(
            combine(
                profileCoordinator.featureToggleMediator.isKycFlowV2Enabled(),
                profileCoordinator.profileRepository.getProfileInfo(),
                isLoading,
                VerificationTripleResolver(4, null) as suspend (Boolean, ProfileInfoData, Boolean) -> Triple<Boolean, SumsubVerificationStatus, Boolean>
            ),
            VerifiedSheetSuspend(this)::invoke
        )

        // The safe cast keeps only the BuyCryto variant and maps any other acquisition flow to
        // null. This collector uses launchIn(scope) instead of launchFlow, and each later profile
        // or toggle emission rewrites the field.
        combine(
            profileCoordinator.featureToggleMediator.isKycFlowV2Enabled(),
            profileCoordinator.profileRepository.getProfileInfo()
        ) { kycFlowV2Enabled, profile ->
            if (kycFlowV2Enabled) profile.additionalInfo.userAcquisitionFlow as? UserAcquisitionFlow.BuyCryto else null
        }.onEach { acquisitionFlow ->
            updateState { current -> (current as DashboardState).copy(acquisitionFlow = acquisitionFlow) }
        }.launchIn(scope)

        // The banner shows only while KYC v2 is on and the private isLoading flag is false, so a
        // true flag clears it.
        launchFlow(
            combine(
                profileCoordinator.featureToggleMediator.isKycFlowV2Enabled(),
                profileCoordinator.profileRepository.getProfileInfo(),
                isLoading
            ) { kycFlowV2Enabled, profile, loading ->
                if (kycFlowV2Enabled && !loading) profile.additionalInfo.userAcquisitionBanner else null
            }
        ) { userAcquisitionBanner ->
            updateState { current -> (current as DashboardState).copy(userAcquisitionBanner = userAcquisitionBanner) }
        }

        // The outer combine and the inner one both read the remediation toggle. The result is true
        // only when the toggle is on and some remediationInfo entry has the TAX_INFO request id
        // together with the OPTION_1 answer id. On each result, the collector reads one more
        // profile value with first() to find the remediation date.
        launchFlow(
            combine(
                profileCoordinator.featureToggleMediator.isTaxInfoRemediationEnabled(),
                combine(
                    profileCoordinator.featureToggleMediator.isTaxInfoRemediationEnabled(),
                    profileCoordinator.profileRepository.getProfileInfo()
                ) { isRemediationEnabled, profile ->
                    isRemediationEnabled && profile.additionalInfo.remediationInfo.any { info ->
                        info.requestId == RemediationRequestId.TAX_INFO.id && info.answerId == RemediationAnswerId.OPTION_1.id
                    }
                }
            ) { isRemediationEnabled, shouldShowTaxInfoRemediation ->
                isRemediationEnabled && shouldShowTaxInfoRemediation
            }
        ) { isUserAnswerSupportedForRemediation ->
            // The answer postpones the tax information: the banner counts the days to the remediation's deadline (none: no banner).
            val postponedTaxDate = taxRemediationDate(profileCoordinator.profileRepository.getProfileInfo().first().additionalInfo)
            (ScreenStateEmitter(this, null) as suspend (TaxInfoBannerState?) -> Unit)(DaysRemainingCalculator()(isUserAnswerSupportedForRemediation, postponedTaxDate))
        }

        (context.listeners as TabListenerRegistry).register {
            // Every callback from the tab listener registry triggers another rates refresh.
            dispatchEvent(RefreshEvent)
        }

        // isQuickBuyVisible follows the quick-buy toggle. The invest-premarket, zero-fee and
        // coming-soon collectors below do the same for their own fields.
        launchFlow(quickBuyFlowEnabled, {
            updateState { current -> (current as DashboardState).copy(isQuickBuyVisible = it) }
        })

        launchFlow(
            featureToggleMediator.isInvestPremarketEnabled(),
            {
                updateState { current -> (current as DashboardState).copy(showInvestPremarket = it) }
            })

        launchFlow(featureToggleMediator.isZeroFeeEnabled(), {
            updateState { current -> (current as DashboardState).copy(showZeroFee = it) }
        })

        launchFlow(
            featureToggleMediator.isInvestComingSoonTagEnabled(),
            {
                updateState { current -> (current as DashboardState).copy(showComingSoonTag = it) }
            }
        )
    }

    /**
     * The when has no else branch, so any event not listed here is ignored.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {

            is HiddenChangedEvent -> {
                // QuickBuyCheckEvent is queued first and can open quick buy on its own. After
                // that, the private flag is set to the opposite of hidden, so hidden=false makes
                // it true and clears the acquisition banner.
                dispatchEvent(QuickBuyCheckEvent)
                isLoading.value = !event.hidden
                // The EDD check runs only when the dashboard is not hidden.
                if (!event.hidden) {
                    launchWithErrorHandler(event) {
                        checkEddNonPepPending()
                    }.apply { enabled = false }.launch()
                }
            }

            is LoadEvent -> emitUiEvent(OpenLoadScreen)

            is RefreshEvent -> launchWithErrorHandler(event) {
                (interactor as DefaultProfileCoordinator).walletRepository.refreshRates()
            }.apply { enabled = false }.launchThen {
                // Loading ends once the rates refresh block completes.
                updateState { current -> (current as DashboardState).copy(isLoading = false) }
            }

            is ClickEvent -> launchWithErrorHandler(event) {
                (interactor as DefaultProfileCoordinator).walletRepository.refreshTotalBalance()
            }.apply { enabled = false }.launchThen {
                // Loading ends once the total-balance refresh completes.
                updateState { current -> (current as DashboardState).copy(isLoading = false) }
            }

            is SwapClickEvent -> if (swapInNavBarEnabled.value) {
                emitUiEvent(SwapAction(ExchangeType.SWAP))
            } else {
                emitUiEvent(SwapAction(ExchangeType.EXCHANGE))
            }

            is BuyEvent -> if (quickBuyFlowEnabled.value) {
                // The tap is tracked before the EDD check, so it is counted even when the check
                // blocks the buy.
                buyAnalytics.track("dashboard_buy_button_tap")
                launchWithErrorHandler(event) {
                    // A true result means ShowBalanceResult has already been emitted, so the
                    // quick-buy screen stays closed.
                    if (!checkEddNonPepPending()) {
                        emitUiEvent(StartQuickBuyScreen)
                    }
                }.launch()
            }

            is CryptoToBuyChosenEvent -> if (quickBuyFlowEnabled.value) {
                launchWithErrorHandler(event) {
                    if (!checkEddNonPepPending()) {
                        // The chosen coin moves on to buyCryptoState only when EDD is not pending.
                        buyCryptoState(event)
                    }
                }.apply { enabled = false }.launch()
            }

            is CryptoToSellChosenEvent -> if (sellCryptoFlowEnabled.value) {
                launchWithErrorHandler(event) {
                    if (!checkEddNonPepPending()) {
                        // The sell target currency is the first value of the pair that
                        // findEurBtcPair returns.
                        emitUiEvent(MarketEffect.StartSellCurrency(cryptoToSell = event.ticker, currencyTo = interactor.findEurBtcPair().first))
                    }
                }.apply { enabled = false }.launch()
            }

            is StartKycFlowEvent ->
                emitUiEvent(StartKycFlow(null))

            is VerifiedAction -> {
                // Branches on the status currently held in state. RETRY and REVERYFICATION restart
                // KYC with the reverify message, and every other status, NOT_INIT included, opens
                // verification.
                when ((stateFlow.value as DashboardState).sumsubVerificationStatus) {
                    SumsubVerificationStatus.RETRY,
                    SumsubVerificationStatus.REVERYFICATION ->
                        emitUiEvent(StartKycFlow(ChallengeMessage.DASHBOARD_REVERIFY))

                    else -> emitUiEvent(OpenVerification)
                }
            }

            is VerificationStateEvent -> launchWithErrorHandler(event) {
                // Only the EDD check runs here; loading is cleared after it.
                checkEddNonPepPending()
            }.launchThen {
                updateState { current -> (current as DashboardState).copy(isLoading = false) }
            }

            is ProfileEvent -> emitUiEvent(OpenVerification)

            is HideBalanceEvent -> {
                // Inverts the cached value. Because the initial value is true, a tap before the
                // setting first emits stores false.
                val newValue = !balanceHidden.value
                (interactor as DefaultProfileCoordinator).userSettingsRepository.setHideBalance(newValue)
            }

            is MarketFilterEvent -> emitUiEvent(
                StartSelectSortingBottomSheet(
                    availableOptions = listOf(
                        SortingOption.ALPHABETICALLY_A_TO_Z,
                        SortingOption.ALPHABETICALLY_Z_TO_A,
                        SortingOption.PRICE_HIGHEST_TO_LOWEST,
                        SortingOption.PRICE_LOWEST_TO_HIGHEST,
                        SortingOption.PRICE_CHANGE_24H_HIGHEST_TO_LOWEST,
                        SortingOption.PRICE_CHANGE_24H_LOWEST_TO_HIGHEST,
                    ),
                    selectedOption = sortingOption.value,
                )
            )

            is MarketSortingSelectedEvent -> {
                ((interactor as DefaultProfileCoordinator).userPreferences as PreferenceStorage).storeValue(
                    "market_sorting_option",
                    event.option.id.toString()
                )
                // The choice is persisted before the flow is updated, and the flow update re-sorts
                // the rates through the combine in init.
                sortingOption.value = event.option
            }

            is MarketFilterSelectedEvent -> {
                // Only the private filter flow changes here; the rates combine then recomputes for
                // the new filter.
                dashboardFilters.value = event.filter

                // Switching to POPULAR refreshes rates only. The popular codes are refreshed once,
                // in init.
                if (event.filter == DashboardFilters.POPULAR) {
                    dispatchEvent(RefreshEvent)
                }
            }

            is RateClickEvent -> launchWithErrorHandler(event) {
                // The category effect is emitted from inside a launched coroutine rather than
                // directly.
                emitUiEvent(
                    MarketEffect.SelectCategory(
                        ticker = event.ticker,
                        category = event.category,
                    )
                )
            }.launch()

            // The dashboard's creation: the challenges (its card) are fetched, then the profile; and the buy flow the user started (its banner, and where Buy leads).
            is InitEvent -> {
                launchWithErrorHandler(event) { updateChallenges() }.apply { enabled = false }.launch()
                launchWithErrorHandler(event) { LoadBuyCryptoStateAction(this@DashboardViewModel)() }.apply { enabled = false }.launch()
            }

            is ChallengeClickEvent -> {
                // Reads the challenge kept by the balance subscription.
                currentChallenge?.let {
                    emitUiEvent(StartChallengeActivity(challengeUuid = it.uuid))
                }
            }

            is ZeroFeeClickEvent -> {
                // The shown flag is stored per profile, under the key prefix joined directly to
                // the profile uuid. ZeroFeeShownEvent writes that same key.
                val profileCoordinator = interactor as DefaultProfileCoordinator
                val profileUuid = (profileCoordinator.userPreferences as PreferenceStorage).profileUuid()
                val videoShown = (profileCoordinator.appPreferences as AppPreferences)
                    .getBoolean("zero_fee_video_shown" + profileUuid)
                // A stored value of null or false both count as not shown, so the video starts.
                if (videoShown != true) {
                    launchWithErrorHandler(event) {
                        emitUiEvent(StartZeroFeeVideo)
                    }.apply { enabled = false }.launch()
                }
            }

            is ZeroFeeShownEvent -> {
                val profileCoordinator = interactor as DefaultProfileCoordinator
                val profileUuid = (profileCoordinator.userPreferences as PreferenceStorage).profileUuid()
                (profileCoordinator.appPreferences as AppPreferences)
                    .putBoolean("zero_fee_video_shown" + profileUuid, true)
                // The hunt repository is notified only after the video is marked as shown.
                profileCoordinator.huntRepository.notifyReadyForShowHuntIfNeeded()
            }

            is ProfileRefreshEvent -> launchWithErrorHandler(event) {
                (interactor as DefaultProfileCoordinator).profileRepository.refreshProfileInfo()
            }.launchThen {
                // Loading ends after the profile refresh; the new profile then reaches the
                // profile-driven collectors in init.
                updateState { current -> (current as DashboardState).copy(isLoading = false) }
            }

            is BuyCryptoFlowEvent -> {
                // The flow is dismissed on the backend only when it has a uuid.
                val acquisitionFlow = (getState() as DashboardState).acquisitionFlow
                val flowUuid = acquisitionFlow?.uuid
                if (flowUuid != null) {
                    launchWithErrorHandler(event) {
                        (interactor as DefaultProfileCoordinator).challengeRepository.dismissUserAcquisitionFlow(flowUuid)
                    }.launch()
                }
                // The banner and the acquisition flow are cleared right away, without waiting for
                // the dismissal.
                updateState { current -> (current as DashboardState).copy(acquisitionFlow = null, dashboardBanner = null) }
            }

            is QuickBuyCheckEvent -> if (quickBuyFlowEnabled.value) {
                // Does the same as BuyEvent's quick-buy path, but without tracking analytics.
                launchWithErrorHandler(event) {
                    if (!checkEddNonPepPending()) {
                        emitUiEvent(StartQuickBuyScreen)
                    }
                }.apply { enabled = false }.launch()
            }

            is SumsubEvent -> launchWithErrorHandler(event) {
                emitUiEvent(StartKycFlow(null))
            }.launch()

            is PremarketZenriRexEvent -> {
                (interactor as DefaultProfileCoordinator).analyticsManager.logEvent(
                    "dshbrd_pre_mrkt_recur_buy_tap",
                    null,
                    AnalyticType.FIREBASE
                )
                // Logs the tap to Firebase before emitting the recurring-buy flow.
                emitUiEvent(FlowEvent.Recurring)
            }

            is PremarketSpareChangeEvent -> {
                (interactor as DefaultProfileCoordinator).analyticsManager.logEvent(
                    "dshbrd_pre_mrkt_spare_change_tap",
                    null,
                    AnalyticType.FIREBASE
                )
                // Logs the tap to Firebase before emitting the spare-change flow.
                emitUiEvent(FlowEvent.SpareChange)
            }

            // The tax banner's button: a tax remediation request, whose verification opens with its token.
            is TaxInfoBannerClickEvent -> launchWithErrorHandler(event) {
                // When no token comes back, nothing is posted.
                interactor.profileMediator.getTaxRemediationToken()?.let { postEvent(StartTaxRemediationSumsub(it)) }
            }.launch()

            // The menu's Sell: the sell access check, then the coin to sell.
            is SellMenuClickEvent -> launchWithErrorHandler(event) { fiatAccess() }.launch()

            is PremarketInfoEvent -> emitUiEvent(FlowEvent.Info)

            is PremarketOtherEvent -> emitUiEvent(FlowEvent.Other)
        }
    }

    /** Quick buy's first step (the fragment's StartQuickBuyScreen): the buy access check, then the coin picker or the waiting deposit. */
    fun startQuickBuy() = launchWithErrorHandler(BuyEvent) { buyCryptoAccess() }.launch()

    /** The zero-fee video's first step (the fragment's StartZeroFeeVideo): its preview and stories, then ShowZeroFee. */
    fun startZeroFeeVideo() = launchWithErrorHandler(ZeroFeeClickEvent) { zeroFeePreview() }.launch()

    /** The buy flow's shared state, which the buy-access step stores before the buy screens open. */
    val buyCryptoSharedStateHolder: BuyCryptoStateHolder get() = coordinator

    /** The dashboard's decompiled steps (FiatAccessCoroutine, ProfileResultHandler ...) send the fragment's actions under these names: [emitUiEvent]. */
    fun post(event: UiEvent) = emitUiEvent(event)

    /**
     * An alias of post; all three names emit through emitUiEvent.
     */
    fun postEvent(event: UiEvent) = emitUiEvent(event)

    /**
     * Another alias that emits through emitUiEvent.
     */
    fun postEffect(event: UiEvent) = emitUiEvent(event)

    /**
     * Suspends until the profile emits once, then reads its verification status. Returns false
     * when the status is anything other than EDD_NONPEP_PENDING. When pending, it emits
     * ShowBalanceResult and returns true, and callers use that to skip their action.
     */
    suspend fun checkEddNonPepPending(): Boolean {
        val profile = (interactor as DefaultProfileCoordinator).profileRepository.getProfileInfo().first()
        if (profile.additionalInfo.sumsubVerificationStatus != SumsubVerificationStatus.EDD_NONPEP_PENDING) {
            return false
        }
        emitUiEvent(ShowBalanceResult)
        return true
    }

    /** The balance flow's form: no default currency or no balance yet keeps the default (loading) balance. */
    @JvmName("buildDashboardBalanceStateOrDefault")
    private fun buildDashboardBalanceState(isHidden: Boolean, fiat: Currency.Fiat?, balance: TotalBalancesData?): Balance =
        if (fiat == null || balance == null) DashboardBalanceDefaults else buildDashboardBalanceState(isHidden, fiat, balance)

    /**
     * Both nullable overloads need a JvmName because Currency.Fiat? and Currency.Fiat give the
     * same JVM signature. With non-null arguments, Kotlin resolves the inner call to the more
     * specific overload below, so the call does not recurse.
     */
    @JvmName("buildBalanceStateWithLabelOrDefault")
    private fun buildBalanceStateWithLabel(isHidden: Boolean, fiat: Currency.Fiat?, balance: TotalBalancesData?): Balance =
        if (fiat == null || balance == null) DashboardBalanceDefaults else buildBalanceStateWithLabel(isHidden, fiat, balance)

    /**
     * A hidden balance yields only the Hidden marker; the amounts are not formatted.
     */
    private fun buildDashboardBalanceState(
        isHidden: Boolean,
        fiat: Currency.Fiat,
        balance: TotalBalancesData,
    ): DashboardBalance {
        return if (isHidden) {
            DashboardBalance.Hidden(BalanceColor.ORANGE, false)
        } else {
            // The trend comes from the sign of the daily PnL. For example, −2.5 gives NEGATIVE and
            // exactly 0 gives ZERO.
            val dailyTrend = when {
                balance.totalDailyPnlDashboard > 0 -> PnlTrend.POSITIVE
                balance.totalDailyPnlDashboard < 0 -> PnlTrend.NEGATIVE
                else -> PnlTrend.ZERO
            }

            // pnlColor is ORANGE for every trend, and isFederalAiAgentBuilderEnabled is always
            // false here.
            DashboardBalance.Loaded(
                totalBalance = toFormattedFiatWithSymbol(fiat, balance.totalBalanceDashboard),
                dailyPnl = toSignedFormattedFiat(fiat, balance.totalDailyPnlDashboard, true),
                dailyRoi = balance.changePercentDashboard.toSignedPercentFormatted(true),
                pnlColor = BalanceColor.ORANGE,
                pnlTrend = dailyTrend,
                isFederalAiAgentBuilderEnabled = false,
            )
        }
    }

    /**
     * The EDD-pending form shows the formatted total with a label and no PnL or ROI. When hidden,
     * it shows only the label.
     */
    private fun buildBalanceStateWithLabel(
        isHidden: Boolean,
        fiat: Currency.Fiat,
        balance: TotalBalancesData,
    ): DashboardBalance {
        // The same label object is used by both the hidden and the visible branch.
        val eddLabel = BalanceTypeB(label = StringResource(R.string.edd_summary_balance_title))
        return if (isHidden) {
            BalanceSourceHolder(label = eddLabel)
        } else {
            BalanceSourceWrapper(
                totalBalance = toFormattedFiatWithSymbol(fiat, balance.totalBalanceDashboard),
                label = eddLabel
            )
        }
    }

}
