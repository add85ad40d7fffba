package app.di

import app.account.AcquisitionFlowInteractor
import app.account.WalletDependencyProvider
import app.analytics2.AnalyticsManager
import app.component.AppComponentHolder
import app.di5.Provider2
import app.rates2.DataSourceHolder
import app.rates2.MetaRepository
import app.rates2.NetworkLocalRepository
import app.rates2.ZenriRexRepository
import app.repository.ConsentRepository
import app.rates2.ExchangeRepository
import app.validation.ValidationSource
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.HistoryMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.StakingMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import com.jalronex.domain.mediators.WalletMediator

/*
 * The wallet screens' interactors that app.authgate.ViewModelFactory reads (cases 4, 5 and 11),
 * over the application graph and the main level's mediator graph, each dependency from the
 * provider the graph builds it with elsewhere: the confirm-network preferences (deviceStore,
 * ServiceProvider 7), the operation access holder (bonusManagerProvider, AppServiceFactory's
 * DataSourceHolder), the recurring-buy repository (challengeRewardRepositoryProvider, as MediatorComponent's
 * walletRepository reads it), the network cache (the mediator graph's fiatRepository).
 */

/** The wallet card's interactor (AcquisitionFlowInteractor), its late fields set the way the graph sets its mediators'. */
fun acquisitionFlowInteractor(app: AppComponent, mediators: MediatorComponent): AcquisitionFlowInteractor =
    AcquisitionFlowInteractor(
        app.fiatWalletStore.get() as MetaRepository,
        mediators.amlMediator.get() as AmlMediator,
        app.consentManagerProvider.get() as ConsentRepository,
        app.authMediatorDelegate.get() as AuthMediator,
        app.profileMediatorProvider.get() as ProfileMediator,
        app.walletService.get() as WalletMediator,
        app.fiatWalletMediatorProvider.get() as FiatWalletMediator,
        app.currencyMediatorProvider.get() as CurrencyMediator,
        app.rateMediatorProvider.get() as RateMediator,
        mediators.transactionMediator.get() as TransactionMediator,
        mediators.historyMediator.get() as HistoryMediator,
        mediators.exchangeRepository.get() as ExchangeRepository,
        mediators.fiatRepository.get() as NetworkLocalRepository,
        app.deviceStore.get() as ValidationSource,
        app.bonusManagerProvider.get() as DataSourceHolder,
        app.challengeRewardRepositoryProvider.get() as ZenriRexRepository,
        app.challengeMediatorProvider.get() as ChallengeMediator,
        app.featureFlagsMediator.get() as FeatureToggleMediator,
        app.analyticsManagerProvider.get() as AnalyticsManager,
        mediators.stakingMediator.get() as StakingMediator,
    ).apply {
        transactionOnHoldMediator = app.transactionOnHoldMediatorProvider.get() as TransactionOnHoldMediator
    }

/** The fiat wallet screen's interactor (app.account.FiatWalletViewModel), as WalletDependencyProvider builds it. */
fun fiatWalletInteractorProvider(app: AppComponent, mediators: MediatorComponent): Provider2<*> =
    WalletDependencyProvider(
        app.fiatWalletStore,
        app.authMediatorDelegate,
        mediators.amlMediator,
        app.consentManagerProvider,
        app.profileMediatorProvider,
        app.fiatWalletMediatorProvider,
        mediators.fiatTransactionMediator,
        app.rateMediatorProvider,
        app.currencyMediatorProvider,
        mediators.exchangeRepository,
        app.deviceStore,
        app.fiatWalletEventSenderFactoryProvider,
        app.consentMediatorProvider,
        app.bonusManagerProvider,
        app.featureToggles,
        app.authMediatorDelegate,
        app.profileMediatorProvider,
        app.transactionOnHoldMediatorProvider,
    )

/** The wallet card's interactor on the application graph (authgate case 4), over the main level's mediator graph. */
val AppComponent.walletSync: Provider2<AcquisitionFlowInteractor>
    get() = Provider2 { acquisitionFlowInteractor(this, AppComponentHolder.instance.getWalletComponent().create()) }
