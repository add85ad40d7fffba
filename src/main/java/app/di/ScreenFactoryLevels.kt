package app.di

import app.base.BaseMediator
import app.component.AppComponentHolder
import app.di5.Provider2
import app.wallet.usecases.ZenriRexUseCase

/*
 * Providers the screens' view-model factory (app.ui.binding.ScreenViewModelFactory) reads on the
 * wallet level (WalletFeatureComponent) that the level keeps in the main level's mediator graph
 * (MediatorComponent, which app.di4.MainComponentHolder builds).
 */

private fun mainMediators(): MediatorComponent = AppComponentHolder.instance.getWalletComponent().create()

/** The counterparty screen's interactor (kind 16): the main level's wallet mediator (ObjectFactory 4). */
@Suppress("UNCHECKED_CAST")
val WalletFeatureComponent.walletMediator: Provider2<BaseMediator>
    get() = mainMediators().walletMediator as Provider2<BaseMediator>

/** The recurring buys screen's interactor (kind 18): the main level's ZenriRexUseCase (app.exchange4.ViewModelFactory's default case). */
@Suppress("UNCHECKED_CAST")
val WalletFeatureComponent.zenriRexInteractorProvider: Provider2<ZenriRexUseCase>
    get() = mainMediators().walletRepository as Provider2<ZenriRexUseCase>

/** The application graph a mediator graph is built over (its parent). */
val MediatorComponent.singletonComponent: AppComponent get() = parent

/** The fiat wallet's analytics senders (session.FourDependencyFactory 0, the graph's notificationsTracker). */
@Suppress("UNCHECKED_CAST")
val AppComponent.fiatWalletEventSenderFactoryProvider: Provider2<app.analytics2.FiatWalletEventSenderFactory>
    get() = notificationsTracker as Provider2<app.analytics2.FiatWalletEventSenderFactory>

/** The exchange events screen's interactor (auth/password ViewModelFactory 2): app.suspend.ServiceFactory 22 over the graph. */
val MediatorProviders.exchangeEventInteractorProvider: Provider2<app.mediator.AnalyticsAuthUseCase>
    get() = Provider2 {
        app.suspend.ServiceFactory(
            component.analyticsManagerProvider,
            component.fiatWalletStore,
            component.authMediatorDelegate,
            component.authMediatorDelegate,
            component.profileMediatorProvider,
            component.transactionOnHoldMediatorProvider,
            22,
        ).get() as app.mediator.AnalyticsAuthUseCase
    }

/** The trading orders screen's interactor (auth/password ViewModelFactory 12): the AccountOverviewMediator of fourthProvider. */
@Suppress("UNCHECKED_CAST")
val MediatorProviders.exchangeInteractorProvider: Provider2<app.flow5.AccountOverviewMediator>
    get() = fourthProvider as Provider2<app.flow5.AccountOverviewMediator>

/** The transfer review's interactor: ObjectFactory 2's TransferInteractor (the level's withdrawMediator). */
val AccountFeatureComponent.transferProvider: Provider2<*> get() = withdrawMediator

/** The close-account screen's ProfileAuthUseCase (authgate ViewModelFactory 23): app.suspend.ServiceFactory 3 (the level's localProvider). */
val CoreProviders.profileAuthProvider: Provider2<*> get() = localProvider

/**
 * The spare change screen's interactor (kind 20): online state, analytics and the stored "notify
 * me" choice, from the graph's providers that MediatorComponent's ZenriRexUseCase takes too.
 */
val WalletFeatureComponent.spareChangeInteractorProvider: Provider2<app.actions2.SpareChangeInteractor>
    get() = Provider2 {
        app.actions2.SpareChangeInteractor(
            parent.fiatWalletStore.get() as app.rates2.MetaRepository,
            parent.authMediatorDelegate.get() as com.jalronex.domain.mediators.AuthMediator,
            parent.appInfoProvider.get() as app.rates2.NetworkMonitor,
            parent.analyticsManagerProvider.get() as app.analytics2.AnalyticsManager,
            parent.settingsStoreProvider.get() as app.storage.PreferenceStorage,
        ).withGraphMediators(parent)
    }

/**
 * The local (passcode) sign-in screen's level (ScreenViewModelFactory kind 14, AuthLocalFragment):
 * its interactor is app.data.AuthInteractorImpl, which app.interactors.MediatorFactory kind 0
 * builds from the graph (the validation manager, the push token registrar of authFlowProvider, the
 * device's Firebase token and the fiat wallet's analytics senders).
 */
class AuthLocalLevel(@JvmField val parent: AppComponent) {
    val authLocalInteractorProvider: Provider2<app.interactors.AuthInteractor> = Provider2 {
        app.interactors.MediatorFactory(
            parent.fiatWalletStore,
            parent.authMediatorDelegate,
            parent.pushSettings,
            parent.authFlowProvider,
            Provider2<Any?> { app.analytics2.FcmTokenFetcher() },
            parent.notificationsTracker,
            parent.authMediatorDelegate,
            parent.profileMediatorProvider,
            parent.transactionOnHoldMediatorProvider,
            0,
        ).get() as app.interactors.AuthInteractor
    }
}

/** The holder of [AuthLocalLevel] over the application graph. */
class AuthLocalFeatureHolder(graph: AppComponent) : app.dispatch.SessionState2(ComponentHolder { graph }) {
    override fun create(parent: Any): Any = AuthLocalLevel(parent as AppComponent)

    /** The app start screen's level (ScreenViewModelFactory kind 10). */
    val startupComponent: Lazy<app.startup.di.StartupComponentHolder> = lazy { app.startup.di.StartupComponentHolder(graph) }
}

/** The local sign-in level over this graph (ScreenViewModelFactory kind 14). */
fun AppComponent.authFeature(): AuthLocalFeatureHolder = AuthLocalFeatureHolder(this)
