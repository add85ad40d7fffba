/*
 * Builds the mediator-level providers that the feature components read, plus three holders created
 * immediately. The constructor assigns each field once. Inputs come from the parent AppComponent
 * and from fields and locals assigned earlier in the same constructor, so statement order carries
 * the dependencies. For example, exchangeRepository precedes exchangeMediator, and
 * transactionMediator and transferMediator precede walletMediator. Most fields are factories
 * wrapped by SingleCheckProvider.ensureScoped. gateway, apiService and stylesHolder instead wrap,
 * through InstanceFactory.of, an object built during construction. Several locals exist only to
 * feed one field and are not kept.
 */
package app.di;

import app.exchange4.ViewModelFactory;
import app.auth.session.ObjectFactory;
import app.checkout.PaymentHolder;
import app.di.api.DependencyFactory;
import app.di5.SingleCheckProvider;
import app.di5.InstanceFactory;
import app.di5.Provider2;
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


public final class MediatorComponent {
    /**
     * The field initializer runs before the constructor body, so selfRef already points at this
     * instance while the other fields are still null.
     */
    public final MediatorComponent selfRef = this;
    public final AppComponent parent;
    public final Provider2 exchangeRepository;
    public final Provider2 exchangeMediator;
    public final Provider2 swapMediator;
    public final InstanceFactory gateway;
    public final Provider2 walletRepository;
    public final Provider2 quoteRepository;
    public final InstanceFactory apiService;
    public final Provider2 depositRepository;
    public final Provider2 transactionMediator;
    public final Provider2 transferMediator;
    public final Provider2 walletMediator;
    public final Provider2 kycMediator;
    public final InstanceFactory stylesHolder;
    public final Provider2 historyRepository;
    public final Provider2 stakingRepository;
    public final Provider2 stakingMediator;
    public final Provider2 amlMediator;
    public final Provider2 historyMapper;
    public final Provider2 historySource;
    public final Provider2 historyMediator;
    public final Provider2 fiatRepository;
    public final Provider2 fiatTransactionMediator;
    public final Provider2 tradeMediator;
    public final Provider2 validationMediator;

    /**
     * Unqualified ServiceFactory in this constructor is the imported app.factory.ServiceFactory,
     * used by kycMediator and by historyMediator's inner factory. The app.suspend and app.rates2
     * classes of that name, and both MediatorProvider classes, are written with full package
     * names. Editing the import therefore changes which class those two unqualified calls build.
     */
    public MediatorComponent(AppComponent parent) {
        this.parent = parent;
        // exchangeSource wraps the parent's content remote source with a fresh
        // ExchangeMapper_Factory. Its only use is as the first input of exchangeRepository.
        Provider2 exchangeSource = SingleCheckProvider.ensureScoped(new ServiceProvider(parent.contentRemoteSourceProvider, ExchangeMapper_Factory.create(), 26));
        // The two SimpleObjectProvider instances, 27 and 28, are created inline here and are not
        // shared with any other provider in this component.
        this.exchangeRepository = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(exchangeSource, parent.transferRemoteRepositoryProvider, parent.errorHandlerProvider, new address.ui.SimpleObjectProvider(27), new address.ui.SimpleObjectProvider(28), parent.preferencesProvider, 26));
        // The exchange mediator reads the exchange repository and the parent's profile repository.
        this.exchangeMediator = SingleCheckProvider.ensureScoped(ExchangeMediatorImpl_Factory.create(exchangeRepository, parent.profileRepositoryProvider));
        // swapMediator takes this component's exchangeMediator, so it must follow that line. All
        // its other inputs come from the parent, with authMediatorDelegate,
        // profileMediatorProvider and transactionOnHoldMediatorProvider each passed twice.
        this.swapMediator = SingleCheckProvider.ensureScoped(new app.flow.continuations3.MediatorProvider(parent.fiatWalletStore, parent.authMediatorDelegate, parent.sessionHolder, parent.profileMediatorProvider, parent.currencyMediatorProvider, parent.walletService, parent.featureToggles, parent.featureFlagsMediator, parent.treasureHub, parent.consentManagerProvider, parent.preferencesProvider, parent.repository, parent.melriZoMediatorProvider, parent.analyticsManagerProvider, exchangeMediator, parent.transactionOnHoldMediatorProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider));
        // exchangeFlowMediator is not stored as a field. It reaches the rest of the graph only
        // through the GatewayHolder builder below.
        Provider2 exchangeFlowMediator = SingleCheckProvider.ensureScoped(new app.flow5.MediatorProvider(parent.fiatWalletStore, parent.authMediatorDelegate, parent.currencyMediatorProvider, parent.cryptoMediator, parent.walletService, parent.rateMediatorProvider, parent.profileMediatorProvider, parent.fiatWalletMediatorProvider, parent.challengeMediatorProvider, exchangeRepository, exchangeMediator, parent.preferencesProvider, parent.settingsStoreProvider, parent.profileRepositoryProvider, parent.storiesMediatorProvider, parent.featureFlagsMediator, parent.melriZoMediatorProvider, parent.analyticsManagerProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
        // The builder's six fields are set one by one and then handed to the GatewayHolder
        // constructor. Any builder input must be set before that constructor call.
        GatewayHolder.Builder builder = new GatewayHolder.Builder();
        builder.dispatchers = parent.dispatcherProvider;
        builder.exchangeFlowMediator = exchangeFlowMediator;
        builder.userPropertiesTracker = parent.userPropertiesTrackerProvider;
        builder.appVersion = parent.appVersionProvider;
        builder.screenTracker = parent.screenTrackerProvider;
        builder.analyticsSession = parent.analyticsSessionProvider;
        // Unlike the scoped providers, the GatewayHolder instance is created right
        // here, during construction.
        this.gateway = InstanceFactory.of(new GatewayHolder(builder));
        this.walletRepository = SingleCheckProvider.ensureScoped(new ViewModelFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.challengeRewardRepositoryProvider, parent.analyticsManagerProvider, parent.settingsStoreProvider, parent.appInfoProvider, parent.currencyMediatorProvider, parent.featureFlagsMediator, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 6));
        this.quoteRepository = SingleCheckProvider.ensureScoped(new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.analyticsManagerProvider, parent.settingsStoreProvider, parent.appInfoProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 21));
        // pricingRepository reads parent.kycMediator and parent.transactionMediator, not this
        // component's fields of those names, which are assigned only further down. Its only reader
        // is the PaymentProcessor, and it is not stored.
        Provider2 pricingRepository = SingleCheckProvider.ensureScoped(new ModuleProvider(parent.fiatWalletStore, parent.authMediatorDelegate, exchangeRepository, parent.rateSource, parent.currencyMediatorProvider, exchangeMediator, parent.featureFlagsMediator, parent.cryptoMediator, parent.transactionMediator, parent.kycMediator, parent.analyticsManagerProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 1));
        // The two DependencyFactory objects get the same three parent providers and differ only in
        // the trailing integer. Neither is wrapped by ensureScoped, and each goes to
        // PaymentProcessor as its own argument.
        DependencyFactory primaryDependency = new DependencyFactory(parent.analyticsManagerProvider, parent.applicationScopeProvider, parent.dispatcherProvider, 4);
        DependencyFactory secondaryDependency = new DependencyFactory(parent.analyticsManagerProvider, parent.applicationScopeProvider, parent.dispatcherProvider, 5);
        PaymentProcessor paymentProcessor = new PaymentProcessor(parent.dispatcherProvider, pricingRepository, parent.treasureHuntManagerProvider, primaryDependency, secondaryDependency, parent.screenTrackerProvider, parent.analyticsSessionProvider);
        // apiService wraps a PaymentHolder made now, so paymentProcessor and both dependency
        // factories are created when this component is.
        this.apiService = InstanceFactory.of(new PaymentHolder(paymentProcessor));
        this.depositRepository = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.fiatWalletMediatorProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 23));
        // The transaction mediator over the parent's transaction, wallet, currency, crypto-currency
        // and profile repositories.
        this.transactionMediator = SingleCheckProvider.ensureScoped(TransactionMediatorImpl_Factory.create(parent.transactionRepositoryProvider, parent.pricingMediator, parent.currencyRepositoryProvider, parent.cryptoCurrencyRepositoryProvider, parent.profileRepositoryProvider));
        this.transferMediator = SingleCheckProvider.ensureScoped(TransferMediatorImpl_Factory.create(parent.transferRepositoryProvider));
        // walletMediator combines this component's transactionMediator and transferMediator, so
        // both must be assigned above it.
        this.walletMediator = SingleCheckProvider.ensureScoped(new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.profileMediatorProvider, this.transactionMediator, this.transferMediator, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 4));
        // The order and wallet components read parent.kycMediator, not this field.
        this.kycMediator = SingleCheckProvider.ensureScoped(new ServiceFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 8));
        // Unlike the other ObjectFactory calls, this one puts the profile mediator, profile
        // repository and wallet service before fiatWalletStore. Its only reader is
        // ComponentStyles.
        Provider2 notificationService = SingleCheckProvider.ensureScoped(new ObjectFactory(parent.profileMediatorProvider, parent.profileRepositoryProvider, parent.walletService, parent.fiatWalletStore, parent.authMediatorDelegate, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 23));
        ComponentStyles componentStyles = new ComponentStyles(parent.contextProvider, parent.dispatcherProvider, notificationService, parent.screenTrackerProvider, parent.analyticsSessionProvider);
        this.stylesHolder = InstanceFactory.of(new StylesHolder(componentStyles));
        this.historyRepository = SingleCheckProvider.ensureScoped(new ObjectFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.walletService, parent.fiatWalletMediatorProvider, parent.melriZoMediatorProvider, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 14));
        this.stakingRepository = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(parent.transferRemoteRepositoryProvider, parent.errorHandlerProvider, parent.sessionEventsProvider, parent.preferencesProvider, 4));
        // stakingRepository here is this component's field, assigned just above from the parent's
        // providers. Moving this line above it would pass null.
        this.stakingMediator = SingleCheckProvider.ensureScoped(StakingMediatorImpl_Factory.create(parent.dispatcherProvider, parent.cryptoCurrencyRepositoryProvider, parent.currencyRepositoryProvider, stakingRepository, parent.profileRepositoryProvider));
        // The inner AppServiceFactory over ratesFeed is itself wrapped by ensureScoped before
        // AmlMediatorImpl_Factory receives it. AccountFeatureComponent's depositMediator reads the
        // resulting field.
        this.amlMediator = SingleCheckProvider.ensureScoped(AmlMediatorImpl_Factory.create(SingleCheckProvider.ensureScoped(new AppServiceFactory(parent.ratesFeed, 24))));
        // historyMapperFactory goes unwrapped into the ServiceProvider for historyMapper,
        // alongside the parent's local storage.
        HistoryMapper_Factory historyMapperFactory = HistoryMapper_Factory.create(parent.referralSource);
        this.historyMapper = SingleCheckProvider.ensureScoped(new ServiceProvider(parent.localStorage, historyMapperFactory, 27));
        // Here the inner AppServiceFactory over countryApiProvider is not wrapped by ensureScoped;
        // only the outer app.rates2.ServiceFactory is.
        this.historySource = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(new AppServiceFactory(parent.countryApiProvider, 4), 13));
        // historyDefaults wraps the ErrorCodes.HISTORY_PROVIDER constant in the same way
        // PasswordFeatureComponent wraps ErrorCodes.PASSWORD_PROVIDER.
        Provider2 historyDefaults = SingleCheckProvider.ensureScoped(ErrorCodes.HISTORY_PROVIDER);
        // This depends on historyMapper and historySource from the lines above, and on the
        // parent's rate socket source (the account repository).
        this.historyMediator = SingleCheckProvider.ensureScoped(HistoryMediatorImpl_Factory.create(SingleCheckProvider.ensureScoped(new ServiceFactory(historyMapper, parent.accountRepositoryProvider, historySource, historyDefaults, parent.preferencesProvider, 16))));
        // fiatRepository depends only on parent.userAgent. fiatTransactionMediator does not read
        // it and takes fiatSource instead.
        this.fiatRepository = SingleCheckProvider.ensureScoped(new AppServiceFactory(parent.userAgent, 28));
        Provider2 fiatSource = SingleCheckProvider.ensureScoped(new AppServiceFactory(parent.transferRemoteRepositoryProvider, 26));
        // OrderFeatureComponent's balanceRepository reads this field, so it must be set before
        // that component is built.
        this.fiatTransactionMediator = SingleCheckProvider.ensureScoped(FiatTransactionMediatorImpl_Factory.create(parent.currencyRepositoryProvider, parent.cryptoCurrencyRepositoryProvider, parent.fiatWalletLocalRepositoryProvider, fiatSource));
        this.tradeMediator = SingleCheckProvider.ensureScoped(new MediatorFactory(parent.fiatWalletStore, parent.authMediatorDelegate, parent.paymentsRepositoryProvider, parent.paymentsHub, parent.featureToggles, parent.walletService, parent.authMediatorDelegate, parent.profileMediatorProvider, parent.transactionOnHoldMediatorProvider, 7));
        // validationMediator gets its own SourceFactory instance and the parent's profile
        // repository.
        this.validationMediator = SingleCheckProvider.ensureScoped(ValidationMediatorImpl_Factory.create(SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(parent.eventsRepositoryProvider, 2)), parent.profileRepositoryProvider));
    }
}
