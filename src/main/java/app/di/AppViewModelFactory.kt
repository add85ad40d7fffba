package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.component.AppComponentHolder
import app.resume.AuthWelcomeViewModel
import app.resume.ResumeState
import app.settings.language.LanguageViewModel
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.dispatch6.WalletPickerViewModel
import app.dispatchers.AppDispatchers
import app.mediator.WalletRateUseCase
import androidx.lifecycle.viewmodel.CreationExtras
import app.holders.TabHolder
import app.rates2.MetaRepository
import app.ui.exchange.BalanceFilterViewModel
import app.wallet.BalanceInteractor
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.WalletMediator

/**
 * Builds, from the app's graph, the view models of the screens that ask for theirs by class: the
 * welcome screen (with its AuthBoundInteractor, index 3 of app.factory.ServiceFactory) and the
 * language screen (built as app.exchange9.ViewModelFactory builds it, screen 1) and the wallet
 * picker (its WalletRateUseCase from ProviderHolderN).
 */
object AppViewModelFactory : ViewModelProvider.Factory {
    /**
     * The view models that take the asking screen's host first (app.holders.TabHolder: the balance
     * filter sheet) are built here from [extras]; every other class as [create] without them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
        BalanceFilterViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            BalanceFilterViewModel(
                TabHolder.of(extras),
                graph.dispatcherProvider.get() as AppDispatchers,
                BalanceInteractor(
                    graph.authMediatorDelegate.get() as AuthMediator,
                    graph.fiatWalletStore.get() as MetaRepository,
                    graph.walletService.get() as WalletMediator,
                ).withGraphMediators(graph),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        app.state2.CancelBuyViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.state2.CancelBuyViewModel(
                TabHolder.of(extras),
                graph.dispatcherProvider.get() as AppDispatchers,
                app.state2.CancelBuyInteractorImpl(
                    graph.challengeMediatorProvider.get() as com.jalronex.domain.mediators.ChallengeMediator,
                    graph.profileMediatorProvider.get() as com.jalronex.domain.mediators.ProfileMediator,
                ),
                graph.appVersion.get() as app.sharedstate.BuyCryptoStateHolder,
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The payment-method picker (app.ui.picker.PaymentMethodScreen): its interactor is
        // AuthMediatedRepositoryL as app.factory.ServiceFactory 14 builds it over the welcome screen's
        // providers; its shared buy state is the one CancelBuyViewModel reads.
        app.ui.picker.PaymentMethodViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.ui.picker.PaymentMethodViewModel(
                TabHolder.of(extras),
                graph.dispatcherProvider.get() as AppDispatchers,
                app.factory.ServiceFactory(
                    graph.fiatWalletStore,
                    graph.authMediatorDelegate,
                    graph.authMediatorDelegate,
                    graph.profileMediatorProvider,
                    graph.transactionOnHoldMediatorProvider,
                    14
                ).get() as app.usecases.AuthMediatedRepositoryL,
                graph.appVersion.get() as app.sharedstate.BuyCryptoStateHolder,
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        else -> create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        AuthWelcomeViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            val interactor = app.factory.ServiceFactory(
                graph.fiatWalletStore,
                graph.authMediatorDelegate,
                graph.authMediatorDelegate,
                graph.profileMediatorProvider,
                graph.transactionOnHoldMediatorProvider,
                3
            ).get() as AnalyticsTracker
            AuthWelcomeViewModel(interactor, ResumeState()).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        LanguageViewModel::class.java -> app.exchange9.ViewModelFactory(1).create(modelClass)
        app.buycrypto3.ChooseCryptoToBuyViewModel::class.java -> app.authgate.ViewModelFactory(16).create(modelClass)
        // The order policy sheet: the policy text's language is the app's locale (English until it is read).
        orderPolicy.OrderPolicyViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            orderPolicy.OrderPolicyViewModel(
                interactor.AppInteractorImpl(
                    app.usecases.VengaLocaleUseCase(graph.profileMediatorProvider.get() as com.jalronex.domain.mediators.ProfileMediator)
                ),
                orderPolicy.OrderPolicyState(com.jalronex.domain.enums.VengaLocale.English),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The swap screen (app.exchange3.SwapFragment): built as app.auth.password.ViewModelFactory builds it, case 3.
        app.exchange3.SwapViewModel::class.java -> app.auth.password.ViewModelFactory(3).create(modelClass)
        // The waiting-deposit screen: the app's locale (the graph's VengaLocaleUseCase) and the fiat wallets; nothing known yet.
        app.ui.notify.WaitingDepositViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.ui.notify.WaitingDepositViewModel(
                graph.dispatcherProvider.get() as AppDispatchers,
                app.ui.notify.WaitingDepositUseCase(
                    graph.fiatWalletStore.get() as MetaRepository,
                    graph.authMediatorDelegate.get() as AuthMediator,
                    graph.mediatorSwitch.get() as app.storage.CacheStore,
                    graph.fiatWalletMediatorProvider.get() as com.jalronex.domain.mediators.FiatWalletMediator,
                ).withGraphMediators(graph),
                app.ui.notify.WaitingDepositState(null, null, null, null, null, com.jalronex.domain.enums.VengaLocale.English),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The fiat terms sheet: its events only change its own state (no terms URL, nothing checked, to start).
        app.ui.termsconditions.FiatConfirmNetworkViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.ui.termsconditions.FiatConfirmNetworkViewModel(
                graph.dispatcherProvider.get() as AppDispatchers,
                app.usecases.ConsentUseCase(
                    graph.fiatWalletStore.get() as MetaRepository,
                    graph.authMediatorDelegate.get() as AuthMediator,
                    graph.consentMediatorProvider.get() as com.jalronex.domain.mediators.ConsentMediator,
                ).withGraphMediators(graph),
                app.ui.termsconditions.FiatConfirmNetworkState(null, false, false, false),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The consent document sheet: its interactor sends the accepted versions through the consent mediator.
        app.consents.ConsentsViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.consents.ConsentsViewModel(
                app.interactor.ConsentsInteractor(
                    graph.fiatWalletStore.get() as MetaRepository,
                    graph.authMediatorDelegate.get() as AuthMediator,
                    graph.consentMediatorProvider.get() as com.jalronex.domain.mediators.ConsentMediator,
                    graph.profileMediatorProvider.get() as com.jalronex.domain.mediators.ProfileMediator,
                ).withGraphMediators(graph),
                app.consents.ConsentsState(shouldDisplayCollectConsent = false),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The wallet picker's interactor is the WalletRateUseCase of ProviderHolderN's provider.
        WalletPickerViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            WalletPickerViewModel(
                graph.dispatcherProvider.get() as AppDispatchers,
                ProviderHolderN(graph).provider.get() as WalletRateUseCase,
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The coin page of the wallet picker: the same WalletRateUseCase from ProviderHolderN.
        app.ui.pager.WalletPickerViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.ui.pager.WalletPickerViewModel(
                graph.dispatcherProvider.get(),
                ProviderHolderN(graph).provider.get() as WalletRateUseCase,
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get()
                errorManager = graph.analyticsSessionProvider.get()
            } as T
        }
        // The transaction details (app.transaction.detail.TransactionDetailFragment): its use case is
        // TransactionFeeHelper as app.exchange4.ViewModelFactory 3 builds it, over the app graph and the
        // main level's mediator graph (the locale source is the graph's VengaLocaleUseCase); the state
        // is empty until the transaction loads.
        app.transaction.detail.TransactionDetailsViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            val mediators = AppComponentHolder.instance.getWalletComponent().create()
            app.transaction.detail.TransactionDetailsViewModel(
                graph.dispatcherProvider.get() as AppDispatchers,
                app.exchange4.ViewModelFactory(
                    graph.fiatWalletStore, graph.authMediatorDelegate, graph.mediatorSwitch,
                    mediators.transactionMediator, graph.currencyMediatorProvider, graph.rateMediatorProvider,
                    mediators.transferMediator, graph.featureFlagsMediator,
                    graph.authMediatorDelegate, graph.profileMediatorProvider, graph.transactionOnHoldMediatorProvider, 3,
                ).get() as AnalyticsTracker,
                app.transaction.detail.TransactionState2(
                    app.keyboard.EmptyText, app.keyboard.EmptyText, null, null,
                    false, false, false, false, emptyList(), com.jalronex.domain.enums.VengaLocale.English,
                ),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The fiat transaction details (app.fiat.transaction.TransactionDetailFragment): the default
        // currency and its rates (WalletMediatorHolder over the graph's mediators); empty until loaded.
        app.fiat.transaction.FiatTransactionViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            app.fiat.transaction.FiatTransactionViewModel(
                graph.dispatcherProvider.get() as AppDispatchers,
                app.wallet.WalletMediatorHolder(
                    graph.authMediatorDelegate.get() as AuthMediator,
                    graph.fiatWalletStore.get() as MetaRepository,
                    graph.currencyMediatorProvider.get() as com.jalronex.domain.mediators.CurrencyMediator,
                    graph.rateMediatorProvider.get() as com.jalronex.domain.mediators.RateMediator,
                    graph.profileMediatorProvider.get() as com.jalronex.domain.mediators.ProfileMediator,
                ).withGraphMediators(graph),
                app.fiat.transaction.FiatTransactionState(
                    null, null, app.keyboard.EmptyText, app.keyboard.EmptyText,
                    isShareVisible = false, items = emptyList(), vengaLocale = com.jalronex.domain.enums.VengaLocale.English,
                ),
            ).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The fiat wallet screen (app.fiat.FiatWalletFragment): its interactor app.account.FiatWalletViewModel
        // built as app.account.WalletDependencyProvider builds it, from the app graph and the main level's
        // mediator graph (the confirm-network preferences as its don't-show store, the operation access
        // holder, the wallet's analytics senders, the exchange data source of the exchange repository).
        app.fiat.FiatWalletViewModel::class.java -> {
            val graph = AppComponentHolder.instance.getComponent()
            val mediators = AppComponentHolder.instance.getWalletComponent().create()
            val interactor = app.account.FiatWalletViewModel(
                graph.fiatWalletStore.get() as MetaRepository,
                graph.authMediatorDelegate.get() as AuthMediator,
                mediators.amlMediator.get() as com.jalronex.domain.mediators.AmlMediator,
                graph.consentManagerProvider.get() as app.repository.ConsentRepository,
                graph.profileMediatorProvider.get() as com.jalronex.domain.mediators.ProfileMediator,
                graph.fiatWalletMediatorProvider.get() as com.jalronex.domain.mediators.FiatWalletMediator,
                mediators.fiatTransactionMediator.get() as com.jalronex.domain.mediators.FiatTransactionMediator,
                graph.rateMediatorProvider.get() as com.jalronex.domain.mediators.RateMediator,
                graph.currencyMediatorProvider.get() as com.jalronex.domain.mediators.CurrencyMediator,
                (mediators.exchangeRepository.get() as app.rates2.ExchangeRepository).exchangeDataSource,
                graph.deviceStore.get() as app.validation.ValidationSource,
                graph.fiatWalletEventSenderFactoryProvider.get(),
                graph.consentMediatorProvider.get() as com.jalronex.domain.mediators.ConsentMediator,
                graph.bonusManagerProvider.get() as app.rates2.DataSourceHolder,
                graph.featureToggles.get() as repositories.FeatureToggleRepository,
            ).withGraphMediators(graph)
            app.fiat.FiatWalletViewModel(graph.dispatcherProvider.get() as AppDispatchers, interactor).apply {
                analyticsManager = graph.screenTrackerProvider.get() as ScreenViewAnalyticsManager
                errorManager = graph.analyticsSessionProvider.get() as EventFlowHolder
            } as T
        }
        // The support screen's view model, built as the screen factories' case 5 builds it.
        app.init.SupportViewModel::class.java -> app.auth.password.ViewModelFactory(5).create(modelClass)
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/** The first commit's name of this factory (the screens that ask for their view model by class). */
typealias ViewModelFactory = AppViewModelFactory
