package app.di

import app.auth.session.DependencyProvider
import app.di5.Provider2
import app.di5.SingleCheckProvider

/**
 * The component of the main level's home holder (app.navigation2.ParentChildMapper), built over
 * the application graph and its mediator graph; the holder below it (intent.receiver's
 * ParentToChildMapper) builds its repositories from both.
 */
class ConfirmCoroutine(
    @JvmField val appComponent: AppComponent,
    @JvmField val mediatorComponent: MediatorComponent,
) {
    @JvmField
    val component: AppComponent = appComponent

    /**
     * The wallet overview's interactor (authgate ViewModelFactory 3, WalletOverviewViewModel reads it
     * as app.account.HomeViewModel): app.exchange.flow.MediatorProvider's HomeViewModel over the
     * graph's feature toggles, currencies, fiat wallets, wallets, rates, profile and the mediator
     * graph's staking.
     */
    @JvmField
    val secondProvider: Provider2<*> = SingleCheckProvider.ensureScoped(Provider2<Any?> {
        app.account.HomeViewModel(
            appComponent.fiatWalletStore.get() as app.rates2.MetaRepository,
            appComponent.authMediatorDelegate.get() as com.jalronex.domain.mediators.AuthMediator,
            appComponent.featureToggles.get() as repositories.FeatureToggleRepository,
            appComponent.currencyMediatorProvider.get() as com.jalronex.domain.mediators.CurrencyMediator,
            appComponent.featureFlagsMediator.get() as com.jalronex.domain.mediators.FeatureToggleMediator,
            appComponent.fiatWalletMediatorProvider.get() as com.jalronex.domain.mediators.FiatWalletMediator,
            appComponent.walletService.get() as com.jalronex.domain.mediators.WalletMediator,
            appComponent.rateMediatorProvider.get() as com.jalronex.domain.mediators.RateMediator,
            appComponent.profileMediatorProvider.get() as com.jalronex.domain.mediators.ProfileMediator,
            mediatorComponent.stakingMediator.get() as com.jalronex.domain.mediators.StakingMediator,
        ).withGraphMediators(appComponent)
    })

    /**
     * The wallet events' interactor: DependencyProvider 19, AuthWalletInteractor over the graph's
     * meta repository, the mediator graph's AML mediator and the consent repository.
     */
    @JvmField
    val fourthProvider: Provider2<*> = SingleCheckProvider.ensureScoped(
        DependencyProvider(
            appComponent.fiatWalletStore,
            mediatorComponent.amlMediator,
            appComponent.consentManagerProvider,
            appComponent.authMediatorDelegate,
            appComponent.authMediatorDelegate,
            appComponent.profileMediatorProvider,
            appComponent.transactionOnHoldMediatorProvider,
            19,
        )
    )

    /** The fiat wallet screen's interactor (app.account.FiatWalletViewModel; authgate case 11). */
    @JvmField
    val firstProvider: Provider2<*> = fiatWalletInteractorProvider(appComponent, mediatorComponent)

    /** The buy-crypto wallet screen's interactor (AcquisitionFlowInteractor; authgate case 5). */
    @JvmField
    val thirdProvider: Provider2<*> = SingleCheckProvider.ensureScoped(Provider2 { acquisitionFlowInteractor(appComponent, mediatorComponent) })
}
