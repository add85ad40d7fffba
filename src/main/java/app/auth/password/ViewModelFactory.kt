/*
 * Supplies ViewModelProvider with a view model picked by the integer fixed at construction, not by
 * the requested class. Every branch except 10 and 11 walks a chain of factory calls from
 * AppComponentHolder down to a subcomponent, takes its dependencies from that subcomponent's
 * providers (casting several to the expected type), builds the view model and sets any starting
 * state. Each of those branches then assigns analyticsManager and errorManager by property.
 * Because this happens after the constructor and after any event dispatched in the same apply
 * block, work started earlier runs before the two managers are set. The result leaves through an
 * unchecked cast to T, so caseId and modelClass have to agree.
 */
package app.auth.password

import app.iban.info.ResourceHolder
import app.di.exchangeEventInteractorProvider
import app.di.exchangeInteractorProvider
import app.iban.info.IbanInfoInteractor
import app.dispatchers.AppDispatchers
import app.analytics2.ScreenViewAnalyticsManager
import app.analytics2.EventFlowHolder
import android.content.Context
import app.analytics.AnalyticsTracker
import app.staking.BalanceFlowSource
import app.sharedstate.BuyCryptoStateHolder
import app.staking.FlowSource
import app.usecases.LocalizedStringUseCase
import app.flow.continuations3.OnboardingStateChecker
import app.staking.StakingUseCaseBase
import app.interactors.SupportInteractor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.events.CountryRestrictedViewModel
import app.buycrypto.BuyCryptoViewModel
import app.component.AppComponentHolder
import app.convert.DashboardViewModel
import app.earn.EarnLoadEvent
import app.earn.EarnState
import app.earn.EarnTab
import app.earn.EarnViewModel
import app.earn.HeaderItem
import app.exchange5.ExchangeViewModel
import app.exchange.events.ExchangeDataMapper
import app.exchange2.ExchangeEventHandler
import app.exchange.webview.ExchangeQuoteMapper
import app.exchange6.ExchangeWebViewViewModel
import app.iban.info.IbanInfoState
import app.iban.info.IbanInfoViewModel
import app.init.SupportViewModel
import app.keyboard.EmptyText
import app.kyc.SumsubViewModel
import app.events2.QrScanViewModel
import app.removecards.RemoveCardsLoadEvent
import app.removecards.RemoveCardsState
import app.removecards.RemoveCardsStatus
import app.removecards.RemoveCardsViewModel
import app.savecard.SaveCardScreenStatus
import app.savecard.SaveCardState
import app.savecard.SaveCardViewModel
import app.staking.confirm.StakingConfirmViewModel
import app.staking.ui2.AmountValue
import app.staking.ui2.RenewalState
import app.staking.ui2.StakedState
import app.staking.ui2.StakingDetailPresenter
import app.staking.modify.ModifyStakingState
import app.staking.modify.StakingModifyViewModel
import app.staking.period.PeriodDetailsState
import app.staking.period.PeriodDetailsViewModel
import app.staking.ui.StakingOfferViewModel
import app.sumsub.webview.SumsubWebMapper
import app.sumsub.webview.SumsubWebViewModel
import app.swap.SwapQueryAggregatorFactory
import app.exchange3.SwapViewModel
import app.taxes.TaxesDataMapper
import app.events3.TaxesReportingViewModel
import app.ui.buttons.ButtonStyle
import app.ui.items.HeaderItem as EarnHistoryHeader
import app.ui.items.EarnHistoryLoadEvent
import app.ui.items.EarnHistoryState
import app.ui.items.EarnHistoryViewModel
import app.ui.items.Tab
import app.ui.pager.WalletPickerViewModel
import app.ui.staking.RewardsHistoryState
import app.ui.staking.RewardsHistoryViewModel
import app.viewmodel.ScopedViewModel
import app.vpn.VpnDataMapper
import app.mediator.WalletRateUseCase
import app.di.swapInteractorProvider
import app.di.countryRestrictionProvider
import app.di.pricingRepository
import app.di.buyCryptoInteractorProvider
import app.vpn.VpnRestrictedViewModel
import app.ui.pager.WalletPickerViewModel as WalletAssetViewModel
import app.dispatch6.WalletPickerViewModel as WalletListViewModel
import com.jalronex.domain.entities.data.staking.StakingModifyData

/** Builds the view model selected by [caseId] from the application's dependency graph. */
class ViewModelFactory(val caseId: Int) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, so the branch is decided by caseId alone. For example, a factory
     * built with caseId 4 returns a CountryRestrictedViewModel even when asked for a
     * SwapViewModel. The suppression exists only for the cast on the return line.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each branch's last expression, usually the apply result, becomes viewModel. Values 0
        // through 28 each select one branch, and every other value, including negatives, falls
        // through to else.
        val viewModel: ViewModel = when (caseId) {
            0 -> {
                // core().subProviders().create() builds the component for this branch. Its parent
                // is the app-level component that supplies dispatchers and both managers.
                val passwordFeatureComponent = AppComponentHolder.instance.component
                    .providers().core().subProviders().create()
                val appComponent = passwordFeatureComponent.parent
                val appDispatchers = appComponent.dispatcherProvider.get()
                // The session mediator is cast to AnalyticsTracker. If the provider returns
                // another type, this throws ClassCastException and no view model is created.
                val passwordChangeWithToggleViewModel = passwordFeatureComponent.sessionMediator.get() as AnalyticsTracker
                val openedFrom = OpenedFrom
                    PasswordViewModel(appDispatchers, passwordChangeWithToggleViewModel, openedFrom).apply {
                    // enteredPassword is cleared before SendOtpEvent is dispatched, so whatever
                    // handles that event sees an empty password. The dispatch also runs before
                    // analyticsManager and errorManager are assigned on the next lines.
                    enteredPassword = ""
                    dispatchEvent(SendOtpEvent)
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            1 -> {
                // This branch uses mediators().create(), a different path from the
                // providers().mediation().create() used by branches 3, 8, 10, 12 and 14.
                val mediatorProviders = AppComponentHolder.instance.component
                    .mediators().create()
                val appComponent = mediatorProviders.component
                // The context provider's value is cast to Context, so a value of any other type
                // fails here with ClassCastException.
                val context = appComponent.contextProvider.get() as Context
                val signUpMediatorAdapter = mediatorProviders.qrScanInteractorProvider.get()
                    QrScanViewModel(context, signUpMediatorAdapter).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            2 -> {
                val mediatorProviders = AppComponentHolder.instance.component
                    .mediators().create()
                val analyticsAuthUseCase = mediatorProviders.exchangeEventInteractorProvider.get()
                    // ExchangeDataMapper is referenced as an object, not constructed, so every
                    // call passes the same mapper.
                    val exchangeDataMapper = ExchangeDataMapper
                    ExchangeEventHandler(analyticsAuthUseCase, exchangeDataMapper).apply {
                    // appComponent is read inside apply from the captured mediatorProviders. It is
                    // only needed here, for the two managers.
                    val appComponent = mediatorProviders.component
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            3 -> {
                val mediatorProviders = AppComponentHolder.instance.component
                    .providers().mediation().create()
                val appComponent = mediatorProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // The swap interactor is passed to SwapViewModel in the position named cardEvent.
                val cardEvent = mediatorProviders.swapInteractorProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val scopeHolder = appComponent.applicationScopeProvider.get()
                val dispatchers = appComponent.dispatcherProvider.get()
                // A new SwapQueryAggregatorFactory is built on each call to create, so view models
                // from separate calls never share one.
                val supportHelper = SwapQueryAggregatorFactory()
                    SwapViewModel(appDispatchers, cardEvent, supportHelper).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            4 -> {
                val mediatorProviders = AppComponentHolder.instance.component
                    .mediators().create()
                val appComponent = mediatorProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // The country restriction provider supplies the interactor that is passed together
                // with the dispatchers.
                val countryInteractor = mediatorProviders.countryRestrictionProvider.get()
                    CountryRestrictedViewModel(appDispatchers, countryInteractor).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            5 -> {
                val coreProviders = AppComponentHolder.instance.component
                    .providers().core().create()
                // remoteProvider's value must be a SupportInteractor or the cast throws.
                val supportInteractor = coreProviders.remoteProvider.get() as SupportInteractor
                val appComponent = coreProviders.component
                // paymentsRepository comes from the app component, not from the core providers
                // that supplied the interactor.
                val catchTioManager = appComponent.paymentsRepository.get()
                    SupportViewModel(supportInteractor, catchTioManager).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            6 -> {
                val mediatorComponent = AppComponentHolder.instance.component
                    .providers().create()
                val fiatWalletAuthUseCase = mediatorComponent.pricingRepository.get()
                val vpnDataMapper = VpnDataMapper
                    VpnRestrictedViewModel(fiatWalletAuthUseCase, vpnDataMapper).apply {
                    // Here the managers come from mediatorComponent.parent, while most branches
                    // read them from a component property.
                    val appComponent = mediatorComponent.parent
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            7 -> {
                val coreProviders = AppComponentHolder.instance.component
                    .providers().core().create()
                val appComponent = coreProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // networkProvider's value is cast to LocalizedStringUseCase, and TaxesDataMapper
                // is passed as the shared object.
                val localizedStringUseCase = coreProviders.networkProvider.get() as LocalizedStringUseCase
                val taxesDataMapper = TaxesDataMapper
                    TaxesReportingViewModel(appDispatchers, localizedStringUseCase, taxesDataMapper).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            8 -> {
                val mediatorProviders = AppComponentHolder.instance.component
                    .providers().mediation().create()
                val appComponent = mediatorProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                val walletEvent = mediatorProviders.buyCryptoInteractorProvider.get()
                // The appVersion provider's value must be a BuyCryptoStateHolder or this cast
                // throws before the view model is built.
                val buyCryptoStateHolder = appComponent.appVersion.get() as BuyCryptoStateHolder
                    BuyCryptoViewModel(appDispatchers, walletEvent, buyCryptoStateHolder).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            9 -> {
                val mediatorComponent = AppComponentHolder.instance.component
                    .providers().create()
                val appComponent = mediatorComponent.parent
                val context = appComponent.contextProvider.get() as Context
                val appDispatchers = appComponent.dispatcherProvider.get()
                // swapMediator's value is cast to OnboardingStateChecker and passed as the event
                // source. Context and dispatchers come from the parent.
                val eventSource = mediatorComponent.swapMediator.get() as OnboardingStateChecker
                    DashboardViewModel(context, appDispatchers, eventSource).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            10 -> {
                // Construction is handed entirely to createViewModel on the mediation component.
                // No manager assignment happens in this branch, so any such setup belongs to that
                // method.
                AppComponentHolder.instance.component
                    .providers().mediation().create().createViewModel()
            }
            11 -> {
                // ScopedViewModel is built with no dependencies, and neither analyticsManager nor
                // errorManager is assigned.
                ScopedViewModel()
            }
            12 -> {
                val mediatorProviders = AppComponentHolder.instance.component
                    .providers().mediation().create()
                val appComponent = mediatorProviders.component
                val context = appComponent.contextProvider.get() as Context
                // The exchange interactor is passed in the position named stakingEvent, next to
                // the context.
                val stakingEvent = mediatorProviders.exchangeInteractorProvider.get()
                    ExchangeViewModel(context, stakingEvent).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            13 -> {
                val paymentProviders = AppComponentHolder.instance.component
                    .providers().userProviders().create()
                val appComponent = paymentProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // ticketProvider's value must be a StakingUseCaseBase or the cast throws.
                val transactionFlowSource = paymentProviders.ticketProvider.get() as StakingUseCaseBase
                    StakingConfirmViewModel(appDispatchers, transactionFlowSource).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            14 -> {
                val mediatorProviders = AppComponentHolder.instance.component
                    .providers().mediation().create()
                // The exchange web interactor and the shared ExchangeQuoteMapper object are the
                // two constructor arguments.
                val mercuryoAdapterAccess = mediatorProviders.exchangeWebInteractorProvider.get()
                    val exchangeQuoteMapper = ExchangeQuoteMapper
                    ExchangeWebViewViewModel(mercuryoAdapterAccess, exchangeQuoteMapper).apply {
                    val appComponent = mediatorProviders.component
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            15 -> {
                val paymentProviders = AppComponentHolder.instance.component
                    .providers().userProviders().create()
                val appComponent = paymentProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                val stakingProfileUseCase = paymentProviders.walletProvider.get() as FlowSource
                // The starting EarnState passes false, an empty list and false, in constructor
                // order, before the header is replaced inside apply.
                val earnState = EarnState(false, emptyList(), false)
                EarnViewModel(appDispatchers, stakingProfileUseCase, earnState).apply {
                    // The initial header has an empty balance and daily rewards, hides the tabs and
                    // points at the OFFERS tab.
                    this@apply.header = HeaderItem(
                        balance = "",
                        dailyRewards = "",
                        dailyRewardsColor = 2131100468,
                        isTabsVisible = false,
                        selectedTab = EarnTab.OFFERS)
                    // EarnLoadEvent is dispatched after the header is set, so the load starts from
                    // the OFFERS header. It is also dispatched before the two managers are
                    // assigned.
                    dispatchEvent(EarnLoadEvent)
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            16 -> {
                val serviceProviders = AppComponentHolder.instance.component
                    .providers().subProviders().create()
                // cacheProvider's value is cast to ResourceHolder, and its source supplies all
                // four dependencies. Background becomes AppDispatchers, surface becomes
                // IbanInfoInteractor, text becomes ScreenViewAnalyticsManager and accent becomes
                // EventFlowHolder. Any slot holding a different type throws ClassCastException.
                val resourceHolder = serviceProviders.cacheProvider.get() as ResourceHolder
                val palette = resourceHolder.source
                val appDispatchers = palette.background.get() as AppDispatchers
                val ibanInfoInteractor = palette.surface.get() as IbanInfoInteractor
                // IbanInfoState starts with its single flag false.
                val ibanInfoState = IbanInfoState(false)
                    IbanInfoViewModel(appDispatchers, ibanInfoInteractor, ibanInfoState).apply {
                    // Unlike other branches, both managers are taken from the palette slots
                    // instead of screenTrackerProvider and analyticsSessionProvider.
                    this.analyticsManager = palette.text.get() as ScreenViewAnalyticsManager
                    this.errorManager = palette.accent.get() as EventFlowHolder
                }
            }
            17 -> {
                val profileProviders = AppComponentHolder.instance.component
                    .providers().userProviders().subProviders().create()
                val appComponent = profileProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // orderProvider's value is cast to FlowSource.
                val stakingUseCase = profileProviders.orderProvider.get() as FlowSource
                val earnHistoryState = EarnHistoryState(emptyList())
                EarnHistoryViewModel(appDispatchers, stakingUseCase, earnHistoryState).apply {
                    // The header starts on Tab.ALL, and all five item and staking lists are
                    // emptied before EarnHistoryLoadEvent is dispatched. The load therefore begins
                    // from empty collections, and it runs before the managers are assigned.
                    this.header = EarnHistoryHeader(Tab.ALL)
                    this.listItems = emptyList()
                    this.currentStakings = emptyList()
                    this.finishedStakings = emptyList()
                    this.currentItems = emptyList()
                    this.finishedItems = emptyList()
                    dispatchEvent(EarnHistoryLoadEvent)
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            18 -> {
                val profileProviders = AppComponentHolder.instance.component
                    .providers().userProviders().subProviders().create()
                val appComponent = profileProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // cartProvider's value is cast to FlowSource, and the starting PeriodDetailsState
                // holds an empty list.
                val walletFlowSource = profileProviders.cartProvider.get() as FlowSource
                    val detailState = PeriodDetailsState(list = emptyList())
                PeriodDetailsViewModel(appDispatchers, walletFlowSource, detailState).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            19 -> {
                val notificationProviders = AppComponentHolder.instance.component
                    .providers().parentFactory.value.create()
                val appComponent = notificationProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // notifyProvider's value is cast to the fully qualified
                // app.mediator.AccountSetupUseCase. Branch 22 casts the same provider to
                // AnalyticsTracker, so both branches work only if that object satisfies both
                // types.
                val sumsubInteractor = notificationProviders.notifyProvider.get() as app.mediator.AccountSetupUseCase
                    SumsubViewModel(appDispatchers, sumsubInteractor).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            20 -> {
                val profileProviders = AppComponentHolder.instance.component
                    .providers().userProviders().subProviders().create()
                val appComponent = profileProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // userProvider's value is cast to FlowSource, and RewardsHistoryState starts with
                // an empty list.
                val tradingFlowSource = profileProviders.userProvider.get() as FlowSource
                    val rewardsHistoryState = RewardsHistoryState(list = emptyList())
                RewardsHistoryViewModel(appDispatchers, tradingFlowSource, rewardsHistoryState).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            21 -> {
                val serviceProviders = AppComponentHolder.instance.component
                    .providers().subProviders().create()
                val appComponent = serviceProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // configProvider's value must be an AnalyticsTracker, and it is passed as the
                // remove-cards interactor.
                val removeCardsInteractor = serviceProviders.configProvider.get() as AnalyticsTracker
                // Besides READY, the state takes null and false positionally, so these arguments
                // must stay in constructor order.
                val removeCardsState = RemoveCardsState(
                    screenState = RemoveCardsStatus.READY,
                    null, false)
                RemoveCardsViewModel(appDispatchers, removeCardsInteractor, removeCardsState).apply {
                    // RemoveCardsLoadEvent is dispatched while the state is still READY. This
                    // happens before analyticsManager and errorManager are assigned.
                    dispatchEvent(RemoveCardsLoadEvent)
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            22 -> {
                val notificationProviders = AppComponentHolder.instance.component
                    .providers().parentFactory.value.create()
                val appComponent = notificationProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // The same notifyProvider as branch 19 is cast here to AnalyticsTracker instead.
                val sumsubInteractor = notificationProviders.notifyProvider.get() as AnalyticsTracker
                    // The mapper is a shared object reference passed as the third argument.
                    val sumsubWebMapper = SumsubWebMapper
                    SumsubWebViewModel(appDispatchers, sumsubInteractor, sumsubWebMapper).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            23 -> {
                val profileProviders = AppComponentHolder.instance.component
                    .providers().userProviders().subProviders().create()
                val appComponent = profileProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                val rateFlowSource = profileProviders.addressProvider.get() as FlowSource
                    // ModifyStakingState is filled positionally with EmptyText texts, empty
                    // strings, nulls, false flags, an empty list and the PRIMARY_ORANGE button
                    // style. Any change to the constructor's parameter order silently shifts these
                    // values.
                    val modifyState = ModifyStakingState(
                        EmptyText,
                        null,
                        "",
                        "",
                        "",
                        "",
                        "",
                        false,
                        null,
                        null,
                        "",
                        emptyList<Any>(),
                        EmptyText,
                        EmptyText,
                        ButtonStyle.PRIMARY_ORANGE,
                        false)
                StakingModifyViewModel(appDispatchers, rateFlowSource, modifyState).apply {
                    // mode is assigned after construction, so the constructor and init blocks do
                    // not yet see STAKE_MORE.
                    this.mode = StakingModifyData.Mode.STAKE_MORE
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            24 -> {
                val serviceProviders = AppComponentHolder.instance.component
                    .providers().subProviders().create()
                // sessionProvider's value is cast to AnalyticsTracker. This branch passes no
                // dispatchers to the view model.
                val saveCardInteractor = serviceProviders.sessionProvider.get() as AnalyticsTracker
                // The save-card screen starts in SaveCardScreenStatus.INITIAL.
                val saveCardState = SaveCardState(SaveCardScreenStatus.INITIAL)
                SaveCardViewModel(saveCardInteractor, saveCardState).apply {
                    val appComponent = serviceProviders.component
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            25 -> {
                val walletProviders = AppComponentHolder.instance.component
                    .providers().notificationFactory.value.create()
                val walletInteractor = walletProviders.provider.get()
                val appComponent = walletProviders.component
                val catchTioManager = appComponent.paymentsRepository.get()
                    // This is the app.ui.pager WalletPickerViewModel, the same class else builds
                    // through its alias. Dispatchers are read inline, and the provider's value
                    // must be a WalletRateUseCase.
                    WalletPickerViewModel(appComponent.dispatcherProvider.get(), walletInteractor as WalletRateUseCase).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            26 -> {
                val paymentProviders = AppComponentHolder.instance.component
                    .providers().userProviders().create()
                val appComponent = paymentProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                // cardProvider's value must be a BalanceFlowSource, and paymentsRepository is
                // passed as the third argument.
                val balanceFlowSource = paymentProviders.cardProvider.get() as BalanceFlowSource
                val catchTioManager = appComponent.paymentsRepository.get()
                    StakingOfferViewModel(appDispatchers, balanceFlowSource, catchTioManager).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            27 -> {
                val walletProviders = AppComponentHolder.instance.component
                    .providers().notificationFactory.value.create()
                val appComponent = walletProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                val walletInteractor = walletProviders.provider.get()
                    // WalletListViewModel is the app.dispatch6 WalletPickerViewModel, a different
                    // class from the one built in branch 25, although it takes the same kind of
                    // inputs.
                    WalletListViewModel(appDispatchers, walletInteractor as WalletRateUseCase).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            28 -> {
                val profileProviders = AppComponentHolder.instance.component
                    .providers().userProviders().subProviders().create()
                val appComponent = profileProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                val stakingInteractor = profileProviders.profileProvider.get() as FlowSource
                // cornerRadius is 0 and is used for both ends of corners, giving Pair(0, 0).
                val cornerRadius = 0
                // RenewalState takes four flags positionally: true, false, true, false.
                val enabledState = RenewalState(true, false, true, false)
                // The starting StakedState has no amount, three fresh AmountValue instances,
                // EmptyText for every text field, an empty details list and both flags false. The
                // two integer values are passed through unchanged.
                val detailsState = StakedState(action = EmptyText, actionText = 2131887976, amount = null, amountValue = AmountValue(), profitValue = AmountValue(), periodValue = AmountValue(), received = false, periodText = 2131887965, corners = Pair(cornerRadius, cornerRadius), stakeTitle = EmptyText, renewalState = enabledState, confirmStaking = false, stakeTitleOld = EmptyText, stakePeriodNew = EmptyText, stakeRateNew = EmptyText, stakePeriodOld = EmptyText, details = emptyList())
                StakingDetailPresenter(appDispatchers, stakingInteractor, detailsState).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
            else -> {
                // Any caseId outside 0 to 28, such as 29 or -1, lands here. WalletAssetViewModel
                // is an alias of the class built in branch 25 and is constructed from the same
                // inputs.
                val walletProviders = AppComponentHolder.instance.component
                    .providers().notificationFactory.value.create()
                val appComponent = walletProviders.component
                val appDispatchers = appComponent.dispatcherProvider.get()
                val walletInteractor = walletProviders.provider.get()
                    WalletAssetViewModel(appDispatchers, walletInteractor as WalletRateUseCase).apply {
                    this.analyticsManager = appComponent.screenTrackerProvider.get()
                    this.errorManager = appComponent.analyticsSessionProvider.get()
                }
            }
        }
        // T is erased at runtime, so this cast does not check the type. A mismatch between caseId
        // and modelClass surfaces later, as a ClassCastException where the caller uses the result
        // as T.
        return viewModel as T
    }
}
