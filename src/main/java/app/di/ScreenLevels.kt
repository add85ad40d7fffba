package app.di

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsManager
import app.component.AppComponentHolder
import app.di5.Provider2
import app.di5.SingleCheckProvider
import app.dispatch.SessionState2
import app.evnelor.EvneLorInteractor
import app.flow.continuations2.DepositInfoInteractor
import app.mediator.AnalyticsAuthUseCase
import app.mediator.FiatWalletAuthUseCase
import app.rates2.MetaRepository
import app.usecases.ProfileAuthUseCase
import app.welrazo.DepositInfoInteractorImpl
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/*
 * The levels of the screens' view-model factory (app.ui.binding.ScreenViewModelFactory) that the
 * graph did not hold yet (kinds 1, 2, 10, 19, 21, 24, 25, 27, 28): each is built, like the levels
 * in FeatureLevels.kt, from the application graph, and each interactor the way the graph's merged
 * factories build theirs (constructor, then the graph's mediators).
 */

@Suppress("UNCHECKED_CAST")
private fun <T> scopedLevel(build: () -> T): Provider2<T> =
    SingleCheckProvider.ensureScoped(Provider2<Any?> { build() }) as Provider2<T>

private fun mainMediatorGraph(): MediatorComponent = AppComponentHolder.instance.getWalletComponent().create()

/** The sign-in checks' use case over [graph]: auth and server status (app.suspend.ServiceFactory 22's AnalyticsAuthUseCase). */
private fun analyticsAuthUseCase(graph: AppComponent): AnalyticsAuthUseCase =
    AnalyticsAuthUseCase(
        graph.analyticsManagerProvider.get() as AnalyticsManager,
        graph.fiatWalletStore.get() as MetaRepository,
        graph.authMediatorDelegate.get() as AuthMediator,
    ).withGraphMediators(graph)

/** The profile's use case over [graph] (app.suspend.ServiceFactory 3's ProfileAuthUseCase). */
private fun profileAuthUseCase(graph: AppComponent): ProfileAuthUseCase =
    ProfileAuthUseCase(
        graph.authMediatorDelegate.get() as AuthMediator,
        graph.profileMediatorProvider.get() as ProfileMediator,
        graph.fiatWalletStore.get() as MetaRepository,
    ).withGraphMediators(graph)

/**
 * The fiat deposit screens' level (kinds 1 and 2): the deposit start check and the deposit details
 * (IBAN) screen. [depositInfoArgs] is the details screen's launch input, which the view model of
 * kind 2 takes when it is created.
 */
class EvneLorComponent(@JvmField val parent: AppComponent) {
    val evneLorInteractorProvider: Provider2<EvneLorInteractor> = scopedLevel {
        EvneLorInteractor(
            parent.fiatWalletStore.get() as MetaRepository,
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.fiatWalletMediatorProvider.get() as FiatWalletMediator,
            parent.currencyMediatorProvider.get() as CurrencyMediator,
            parent.profileMediatorProvider.get() as ProfileMediator,
        ).withGraphMediators(parent)
    }

    val depositInfoInteractorProvider: Provider2<DepositInfoInteractor> = scopedLevel {
        DepositInfoInteractorImpl(
            parent.fiatWalletStore.get() as MetaRepository,
            parent.authMediatorDelegate.get() as AuthMediator,
            parent.fiatWalletMediatorProvider.get() as FiatWalletMediator,
            parent.preferencesProvider.get() as app.storage.PreferenceStorage,
            parent.fiatWalletEventSenderFactoryProvider.get(),
            parent.contextProvider.get(),
        ).withGraphMediators(parent)
    }

    /** The details screen's launch input; null until a screen sets it. */
    @JvmField
    var depositInfoArgs: app.welrazo.DataEvent? = null
}

/** The app start screen's level (kind 10): the version check runs through its use case. */
class StartupComponent(@JvmField val parent: AppComponent) {
    val startupInteractorProvider: Provider2<AnalyticsAuthUseCase> = scopedLevel { analyticsAuthUseCase(parent) }
}

/** The buy-crypto entry screen's level (kind 19): the exchange interactor (app.exchange.MediatorFactory 0, as MediatorProviders builds it). */
class BuyCryptoComponent(@JvmField val parent: AppComponent) {
    val buyCryptoInteractorProvider: Provider2<AnalyticsTracker> = scopedLevel {
        app.exchange.MediatorFactory(
            parent.rateSource,
            mainMediatorGraph().exchangeRepository,
            parent.walletService,
            parent.kycMediator,
            parent.fiatWalletMediatorProvider,
            parent.challengeMediatorProvider,
            parent.authMediatorDelegate,
            parent.fiatWalletStore,
            parent.mediatorSwitch,
            parent.authMediatorDelegate,
            parent.profileMediatorProvider,
            parent.transactionOnHoldMediatorProvider,
            0,
        ).get().also {
            (it as app.exchange.ExchangeInteractor).currencyRepository =
                parent.currencyMediatorProvider.get() as com.jalronex.domain.mediators.CurrencyMediator
        } as AnalyticsTracker
    }
}

/** The account screens' level (kinds 25 and 28): the profile's use case. */
class AccountComponent(@JvmField val parent: AppComponent) {
    val accountDetailsInteractorProvider: Provider2<ProfileAuthUseCase> = scopedLevel { profileAuthUseCase(parent) }

    val accountSettingsInteractorProvider: Provider2<ProfileAuthUseCase> get() = accountDetailsInteractorProvider
}

/** The account level's holder under the main holder (its getter accountFeature()). */
class AccountFeatureHolder(holder: ComponentHolder) : SessionState2(holder) {
    override fun create(parent: Any): Any = AccountComponent((parent as MediatorComponent).parent)
}

/** The sell flow's bank accounts (kind 21): the fiat wallets' use case (MediatorComponent's depositRepository, app.suspend.ServiceFactory 23). */
val SecondaryProviders.sellBankAccountsInteractorProvider: Provider2<FiatWalletAuthUseCase>
    get() = Provider2 { mainMediatorGraph().depositRepository.get() as FiatWalletAuthUseCase }

/** The identity verification form (kind 24): the sign-in checks' use case. */
val VerificationComponent.verificationFormInteractorProvider: Provider2<AnalyticsAuthUseCase>
    get() = Provider2 { analyticsAuthUseCase(parent) }

/** The identity verification result (kind 27): the same use case as the form. */
val VerificationComponent.verificationResultInteractorProvider: Provider2<AnalyticsAuthUseCase>
    get() = verificationFormInteractorProvider

/**
 * Kinds 7 and 8: the consents flow's view model (consentsstate.ConsentsViewModel) over the level's
 * consent interactor, with the graph's managers.
 */
fun AgreementsComponent.newViewModel(): consentsstate.ConsentsViewModel =
    consentsstate.ConsentsViewModel(consentInteractorProvider.get()).also { created ->
        created.analyticsManager = parent.screenTrackerProvider.get()
        created.errorManager = parent.analyticsSessionProvider.get()
    }

