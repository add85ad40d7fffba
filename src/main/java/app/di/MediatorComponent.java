package app.di;

import app.exchange4.ViewModelFactory;
import app.auth.session.ObjectFactory;
import app.analytics.ConfirmEvent;
import app.checkout.PaymentHolder;
import app.di.api.DependencyFactory;
import app.di.internal.DoubleCheck;
import app.di5.InstanceFactory;
import app.di.internal.Provider;
import app.exchange.flow.MediatorProvider;
import app.factory.ServiceFactory;
import app.gateway.GatewayHolder;
import app.interactors.MediatorFactory;
import app.interactors.ModuleProvider;
import app.payment.PaymentProcessor;
import app.payments.ui.ServiceProvider;
import app.state4.ErrorCodes;
import app.payment3.ComponentStyles;
import app.payment3.StylesHolder;

import com.jalronex.data.mappers.ExchangeMapper_Factory;
import com.jalronex.data.mappers.HistoryMapper_Factory;
import com.jalronex.data.mediators.AmlMediatorImpl_Factory;
import com.jalronex.data.mediators.ExchangeMediatorImpl_Factory;
import com.jalronex.data.mediators.FiatTransactionMediatorImpl_Factory;
import com.jalronex.data.mediators.HistoryMediatorImpl_Factory;
import com.jalronex.data.mediators.StakingMediatorImpl_Factory;
import com.jalronex.data.mediators.TransactionMediatorImpl_Factory;
import com.jalronex.data.mediators.TransferMediatorImpl_Factory;
import com.jalronex.data.mediators.ValidationMediatorImpl_Factory;

import di.providers.AppServiceFactory;


/**
 * Builds the mediator-level graph from an AppComponent. Every field is final and assigned once in
 * the constructor. The feature components read these fields, so a MediatorComponent must be fully
 * constructed before it is passed to them.
 */
public final class MediatorComponent {
    public final MediatorComponent selfRef = this;
    public final AppComponent parent;
    public final Provider exchangeRepository;
    public final Provider exchangeMediator;
    public final Provider swapMediator;
    public final InstanceFactory gateway;
    public final Provider walletRepository;
    public final Provider quoteRepository;
    public final InstanceFactory apiService;
    public final Provider depositRepository;
    public final Provider transactionMediator;
    public final Provider transferMediator;
    public final Provider walletMediator;
    public final Provider kycMediator;
    public final InstanceFactory stylesHolder;
    public final Provider historyRepository;
    public final Provider stakingRepository;
    public final Provider stakingMediator;
    public final Provider amlMediator;
    public final Provider historyMapper;
    public final Provider historySource;
    public final Provider historyMediator;
    public final Provider fiatRepository;
    public final Provider fiatTransactionMediator;
    public final Provider tradeMediator;
    public final Provider validationMediator;

    /**
     * Statement order matters. A field read through this before its assignment is still null, so
     * each provider must be created before any later provider that takes it as an argument.
     */
    public MediatorComponent(AppComponent parent) {
        this.parent = parent;
        // exchangeSource stays local and is reachable only through exchangeRepository.
        Provider exchangeSource = DoubleCheck.ensureScoped(new ServiceProvider(parent.storiesRepository, ExchangeMapper_Factory.create(), 26));
        this.exchangeRepository = DoubleCheck.ensureScoped(new app.suspend.ServiceFactory(exchangeSource, parent.stakingRepository, parent.errorHandlerProvider, parent.storySettings, parent.storyConfig, parent.settingsStoreProvider, 26));
        // This takes the parent's transactionMediator, not this component's own one, which is only
        // assigned further down.
        this.exchangeMediator = DoubleCheck.ensureScoped(ExchangeMediatorImpl_Factory.create(exchangeRepository, parent.transactionMediator));
        this.swapMediator = DoubleCheck.ensureScoped(new MediatorProvider(parent.fiatWalletStore, parent.authMediatorDelegate, parent.sessionHolder, parent.profileMediatorProvider, parent.currencyMediatorProvider, parent.walletService, parent.featureToggles, parent.featureFlagsMediator, parent.treasureHub, parent.consentHub, parent.settingsStoreProvider, parent.repository, parent.melriZoMediatorProvider, parent.analyticsManagerProvider, exchangeMediator, parent.transactionOnHoldMediatorProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider));
        // exchangeFlowMediator stays local and reaches the rest of the app only through the
        // builder handed to GatewayHolder.
        Provider exchangeFlowMediator = DoubleCheck.ensureScoped(new app.flow5.MediatorProvider(parent.fiatWalletStore, parent.authMediatorDelegate, parent.currencyMediatorProvider, parent.cryptoMediator, parent.walletService, parent.rateMediatorProvider, parent.profileMediatorProvider, parent.fiatWalletMediatorProvider, parent.challengeMediatorProvider, exchangeRepository, exchangeMediator, parent.settingsStoreProvider, parent.settingsStoreProvider, parent.profileRepositoryProvider, parent.storiesMediatorProvider, parent.featureFlagsMediator, parent.melriZoMediatorProvider, parent.analyticsManagerProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
        // All six builder fields are set before GatewayHolder is constructed from the builder.
        com.google.crypto.tink.internal.q_2 builder = new com.google.crypto.tink.internal.q_2();
        builder.a = parent.dispatcherProvider;
        builder.b = exchangeFlowMediator;
        builder.c = parent.userPropertiesTrackerProvider;
        builder.d = parent.appVersionProvider;
        builder.e = parent.screenTrackerProvider;
        builder.f = parent.analyticsSessionProvider;
        // Unlike the DoubleCheck-wrapped providers, the GatewayHolder instance is created right
        // here, during construction.
        this.gateway = InstanceFactory.of(new GatewayHolder(builder));
        this.walletRepository = DoubleCheck.ensureScoped(new ViewModelFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.rewardsRepository, parent.analyticsManagerProvider, parent.settingsStoreProvider, parent.appInfoProvider, parent.currencyMediatorProvider, parent.featureFlagsMediator, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 6));
        this.quoteRepository = DoubleCheck.ensureScoped(new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.analyticsManagerProvider, parent.settingsStoreProvider, parent.appInfoProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 21));
        // pricingRepository takes exchangeRepository and exchangeMediator, so it must stay after
        // both assignments.
        Provider pricingRepository = DoubleCheck.ensureScoped(new ModuleProvider(parent.fiatWalletStore, parent.authMediatorDelegate, exchangeRepository, parent.rateSource, parent.currencyMediatorProvider, exchangeMediator, parent.featureFlagsMediator, parent.cryptoMediator, parent.transactionMediator, parent.kycMediator, parent.analyticsManagerProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
        // The two DependencyFactory instances get the same dependencies and differ only in the
        // final integer. PaymentProcessor takes them in this order, so swapping them changes which
        // one each parameter receives.
        DependencyFactory primaryDependency = new DependencyFactory(parent.analyticsManagerProvider, parent.endpointProvider, parent.dispatcherProvider, 4);
        DependencyFactory secondaryDependency = new DependencyFactory(parent.analyticsManagerProvider, parent.endpointProvider, parent.dispatcherProvider, 5);
        PaymentProcessor paymentProcessor = new PaymentProcessor(parent.dispatcherProvider, pricingRepository, parent.paymentsRepositoryProvider, primaryDependency, secondaryDependency, parent.screenTrackerProvider, parent.analyticsSessionProvider);
        this.apiService = InstanceFactory.of(new PaymentHolder(paymentProcessor));
        this.depositRepository = DoubleCheck.ensureScoped(new app.suspend.ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.fiatWalletMediatorProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 23));
        // From here on, transactionMediator means this component's own provider, which is built
        // over the parent's transactionMediator.
        this.transactionMediator = DoubleCheck.ensureScoped(TransactionMediatorImpl_Factory.create(parent.transferHub, parent.pricingMediator, parent.priceRepository, parent.walletConfig, parent.transactionMediator));
        this.transferMediator = DoubleCheck.ensureScoped(TransferMediatorImpl_Factory.create(parent.stakingMediator));
        // This needs this component's transactionMediator and transferMediator, so it must follow
        // both assignments.
        this.walletMediator = DoubleCheck.ensureScoped(new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.profileMediatorProvider, this.transactionMediator, this.transferMediator, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 4));
        this.kycMediator = DoubleCheck.ensureScoped(new ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 8));
        Provider notificationService = DoubleCheck.ensureScoped(new ObjectFactory(parent.profileMediatorProvider, parent.paymentsHub, parent.walletService, parent.fiatWalletStore, parent.authMediatorDelegate, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 23));
        // notificationService stays local and is reachable only through componentStyles and
        // stylesHolder.
        ComponentStyles componentStyles = new ComponentStyles(parent.contextProvider, parent.dispatcherProvider, notificationService, parent.screenTrackerProvider, parent.analyticsSessionProvider);
        this.stylesHolder = InstanceFactory.of(new StylesHolder(componentStyles));
        this.historyRepository = DoubleCheck.ensureScoped(new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.walletService, parent.fiatWalletMediatorProvider, parent.melriZoMediatorProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 14));
        this.stakingRepository = DoubleCheck.ensureScoped(new ConfirmEvent(parent.stakingRepository, parent.errorHandlerProvider, parent.tioSettings, parent.settingsStoreProvider, 4));
        // stakingRepository here is this component's field, assigned just above from the parent's
        // one. Moving this line above it would pass null.
        this.stakingMediator = DoubleCheck.ensureScoped(StakingMediatorImpl_Factory.create(parent.dispatcherProvider, parent.walletConfig, parent.priceRepository, stakingRepository, parent.transactionMediator));
        this.amlMediator = DoubleCheck.ensureScoped(AmlMediatorImpl_Factory.create(DoubleCheck.ensureScoped(new AppServiceFactory(parent.ratesFeed, 24))));
        HistoryMapper_Factory historyMapperFactory = HistoryMapper_Factory.create(parent.referralSource);
        this.historyMapper = DoubleCheck.ensureScoped(new ServiceProvider(parent.localStorage, historyMapperFactory, 27));
        this.historySource = DoubleCheck.ensureScoped(new app.rates2.ServiceFactory(parent.referralRepositoryProvider, 5));
        Provider historyDefaults = DoubleCheck.ensureScoped(ErrorCodes.HISTORY_PROVIDER);
        // This depends on historyMapper and historySource from the lines above. It uses the
        // parent's walletMediator, not this component's one.
        this.historyMediator = DoubleCheck.ensureScoped(HistoryMediatorImpl_Factory.create(DoubleCheck.ensureScoped(new ServiceFactory(historyMapper, parent.walletService, historySource, historyDefaults, parent.settingsStoreProvider, 16))));
        this.fiatRepository = DoubleCheck.ensureScoped(new AppServiceFactory(parent.userAgent, 28));
        Provider fiatSource = DoubleCheck.ensureScoped(new AppServiceFactory(parent.stakingRepository, 26));
        this.fiatTransactionMediator = DoubleCheck.ensureScoped(FiatTransactionMediatorImpl_Factory.create(parent.priceRepository, parent.walletConfig, parent.kycMediator, fiatSource));
        this.tradeMediator = DoubleCheck.ensureScoped(new MediatorFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.paymentsRepositoryProvider, parent.paymentsHub, parent.featureToggles, parent.walletService, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 7));
        // validationMediator gets its own SourceFactory instance and the parent's
        // transactionMediator, not this component's.
        this.validationMediator = DoubleCheck.ensureScoped(ValidationMediatorImpl_Factory.create(DoubleCheck.ensureScoped(new app.rates2.ServiceFactory(parent.eventsRepositoryProvider, 2)), parent.transactionMediator));
    }
}
