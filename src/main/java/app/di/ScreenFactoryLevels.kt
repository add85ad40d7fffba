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
