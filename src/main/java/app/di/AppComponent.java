/*
 * Wires the application's object graph: the constructor takes 27 modules and the App and builds
 * providers in dependency order, most wrapped by SingleCheckProvider.ensureScoped and kept as
 * public final fields. Data runs from the context and local stores, through the JWT, interceptor
 * and HTTP client chain, to one API client from which the features' APIs, sources, repositories
 * and mediators hang. The auth mediator is reached through a DelegateProvider that is linked once
 * partway through the constructor, which closes its loop with the HTTP client. Afterwards inject
 * fills five App fields, and the accessors return aliases, lazily built holders or components from
 * AppComponentHolder.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;
import app.auth.ClientConfig;
import app.errors2.PassThroughInterceptor;
import app.errors2.TokenRefreshInterceptor;
import com.jalronex.domain.mediators.AuthMediator;


import com.jalronex.application.App;
import com.jalronex.data.mappers.AuthMapper_Factory;
import com.jalronex.data.mappers.ChallengeMapper_Factory;
import com.jalronex.data.mappers.ConsentMapper_Factory;
import com.jalronex.data.mappers.CounterpartyDataMapper_Factory;
import com.jalronex.data.mappers.CountryMapper_Factory;
import com.jalronex.data.mappers.CurrencyMapper_Factory;
import com.jalronex.data.mappers.EventsMapper_Factory;
import com.jalronex.data.mappers.ExchangeMapper_Factory;
import com.jalronex.data.mappers.FeatureToggleMapper_Factory;
import com.jalronex.data.mappers.FiatTransactionMapper_Factory;
import com.jalronex.data.mappers.FiatWalletMapper_Factory;
import com.jalronex.data.mappers.JwtMapper_Factory;
import com.jalronex.data.mappers.OtpMapper_Factory;
import com.jalronex.data.mappers.PasswordMapper_Factory;
import com.jalronex.data.mappers.PaymentsMapper_Factory;
import com.jalronex.data.mappers.PhoneMapper_Factory;
import com.jalronex.data.mappers.ProfileInfoMapper_Factory;
import com.jalronex.data.mappers.ProfileMapper_Factory;
import com.jalronex.data.mappers.RateMapper_Factory;
import com.jalronex.data.mappers.ReferralProgramMapper_Factory;
import com.jalronex.data.mappers.ServerStatusMapper_Factory;
import com.jalronex.data.mappers.StakingMapper_Factory;
import com.jalronex.data.mappers.TransactionMapper_Factory;
import com.jalronex.data.mappers.TransferMapper_Factory;
import com.jalronex.data.mappers.TreasureHuntMapper_Factory;
import com.jalronex.data.mappers.WalletMapper_Factory;
import com.jalronex.data.mediators.AuthMediatorImpl_Factory;
import com.jalronex.data.mediators.ChallengeMediatorImpl_Factory;
import com.jalronex.data.mediators.ConsentMediatorImpl_Factory;
import com.jalronex.data.mediators.CryptoCurrencyMediatorImpl_Factory;
import com.jalronex.data.mediators.CurrencyMediatorImpl_Factory;
import com.jalronex.data.mediators.FeatureToggleMediatorImpl_Factory;
import com.jalronex.data.mediators.FiatWalletMediatorImpl_Factory;
import com.jalronex.data.mediators.ProfileMediatorImpl_Factory;
import com.jalronex.data.mediators.RateMediatorImpl_Factory;
import com.jalronex.data.mediators.StoriesMediatorImpl_Factory;
import com.jalronex.data.mediators.SumsubMediatorImpl_Factory;
import com.jalronex.data.mediators.MelriZoMediatorImpl_Factory;
import com.jalronex.data.mediators.TransactionOnHoldMediatorImpl_Factory;
import com.jalronex.data.mediators.WalletMediatorImpl_Factory;
import com.jalronex.domain.enums.analytics.AnalyticType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.analytics2.AppIconManager;
import app.analytics2.ConnectionManager;
import address.ui.SimpleObjectProvider;
import app.auth.session.DependencyProvider;
import app.auth.session.ObjectFactory;
import app.di.api.ApiFactory;
import app.di.api.DependencyFactory;
import app.di.api.SwitchingFactory;
import app.di5.DelegateProvider;
import app.di5.InstanceFactory;
import app.di5.MapFactory;
import app.di5.Provider2;
import app.di5.SetFactory;
import app.di5.SingleCheckProvider;
import app.coroutine2.ScopeHolder;
import app.di7.ProviderFactory;
import app.rates2.CryptoCurrencyRepository;
import repositories.FeatureToggleRepository;
import app.payments.ui.ServiceProvider;
import app.repository.ProviderSwitchFactory;
import dagger.internal.Preconditions;
import di.providers.AppServiceFactory;
import di.providers.AuthServiceFactory;
import di.providers.AuthTypeProvider;
import di.providers.ChallengeServiceFactory;
import di.providers.ConnectionTypeProvider;
import di.providers.EventsServiceFactory;
import di.providers.EventsTypeProvider;
import di.providers.ExchangeServiceFactory;
import di.providers.ExchangeTypeProvider;
import di.providers.OperationServiceFactory;
import di.providers.MiscProvider;
import di.providers.OperationTypeProvider;
import api.RestrictedOperationApi;
import app.rates2.PasswordSourceWrapper;
import app.repository.NetworkCacheHolder;
import app.repository.RestrictedOperationRepositoryImpl;
import app.state4.ClosedFlag;
import marks.PasswordSource;

/**
 * Every binding sits in a public final field so the holders and accessors below can read it
 * directly. Each one is assigned once during construction. Only the three private fields near the
 * end are set later, on first use.
 */
public final class AppComponent {
    /**
     * Refers to this component itself. Field initializers run before the constructor body, so it
     * is already set when the first provider is built.
     */
    public final AppComponent self = this;
    public final Provider2<android.content.Context> contextProvider;
    public final Provider2 serializerProvider;
    public final Provider2 settingsStoreProvider;
    public final Provider2 startupManagerProvider;
    public final Provider2 databaseProvider;
    public final Provider2 jwtParserProvider;
    public final Provider2 jwtTokenProvider;
    /**
     * Holds an empty DelegateProvider until the constructor links it to the wrapped auth mediator.
     * Bindings built before that point hold this object rather than the mediator provider, and so
     * do several bindings built after it.
     */
    public final DelegateProvider authMediatorDelegate;
    /**
     * Set to a lambda, so each get() builds a new TokenRefreshInterceptor over the JWT token and
     * the auth mediator. No ensureScoped wrapper is applied to it.
     */
    public final Provider2 authenticatorFactory;
    public final Provider2 preferencesProvider;
    public final Provider2 deviceInfoProvider;
    public final Provider2 clientInfoProvider;
    /**
     * Not wrapped with ensureScoped. It is handed as is to the HTTP client provider in the
     * constructor.
     */
    public final app.factory.ServiceFactory headerInterceptorFactory;
    public final Provider2 connectivityProvider;
    public final Provider2 baseUrlProvider;
    public final Provider2 refreshRetrofitProvider;
    /**
     * Like headerInterceptorFactory, it stays unwrapped and goes straight into the HTTP client
     * provider.
     */
    public final DependencyFactory tokenRefreshInterceptorFactory;
    public final Provider2 logLevelProvider;
    public final Provider2 applicationScopeProvider;
    public final Provider2 loggerProvider;
    public final Provider2 loggingInterceptorFactory;
    public final Provider2 inspectorProvider;
    public final Provider2 debugInterceptorProvider;
    public final Provider2 apiClientProvider;
    public final Provider2 authApiProvider;
    public final Provider2 authRemoteSourceProvider;
    public final Provider2 otpApiProvider;
    public final Provider2 otpRemoteSourceProvider;
    public final Provider2 passwordRemoteSourceProvider;
    public final Provider2 registrationRemoteSourceProvider;
    public final Provider2 authRemoteRepositoryProvider;
    public final Provider2 authUseCaseProvider;
    public final Provider2 authStateProvider;
    public final Provider2 userStorageProvider;
    public final Provider2 userSessionProvider;
    public final Provider2 verificationUseCaseProvider;
    public final Provider2 settingsRemoteSourceProvider;
    public final Provider2 localeProvider;
    public final Provider2 settingsRepositoryProvider;
    public final Provider2<app.dispatchers.AppDispatchers> dispatcherProvider;
    public final Provider2 countryEndpointProvider;
    public final Provider2 countryApiProvider;
    public final Provider2 countryRemoteSourceProvider;
    public final Provider2 countryRepositoryProvider;
    public final Provider2 errorHandlerProvider;
    public final Provider2 userStateProvider;
    public final Provider2 profileApiProvider;
    public final Provider2 profileRemoteSourceProvider;
    public final Provider2 profileRemoteRepositoryProvider;
    public final Provider2 profileInfoLocalSourceProvider;
    public final Provider2 profileLocalSourceProvider;
    public final Provider2 countryLocalSourceProvider;
    public final Provider2 userIdentityProvider;
    public final Provider2 accountRepositoryProvider;
    public final Provider2 countryUseCaseProvider;
    public final Provider2 profileRepositoryProvider;
    public final Provider2 authEventsProvider;
    public final Provider2 authRepositoryProvider;
    public final Provider2 sessionEventsProvider;
    public final Provider2 trackerProvider;
    public final Provider2 sessionStorageProvider;
    public final Provider2 cacheStorageProvider;
    public final Provider2 logoutEventsProvider;
    public final Provider2 deviceIdProvider;
    public final Provider2 sessionTimeoutProvider;
    public final Provider2 backgroundScopeProvider;
    public final Provider2 pushTokenProvider;
    public final Provider2 deviceStore;
    public final Provider2 sessionHolder;
    public final Provider2 featureToggleRemoteSourceProvider;
    public final Provider2 defaultTogglesProvider;
    public final Provider2 featureToggleRemoteRepositoryProvider;
    public final Provider2 featureToggles;
    public final Provider2 cryptoCurrencyRepositoryProvider;
    public final Provider2 fiatWalletStore;
    public final Provider2 securityRepositoryProvider;
    public final Provider2 phoneLocalSourceProvider;
    public final Provider2 phoneRepositoryProvider;
    public final Provider2 profileMediatorProvider;
    public final Provider2 transactionEndpointProvider;
    public final Provider2 transactionRemoteSourceProvider;
    public final Provider2 transactionRemoteRepositoryProvider;
    public final Provider2 transactionLocalSourceProvider;
    public final Provider2 transactionRepositoryProvider;
    public final Provider2 transferStateProvider;
    public final Provider2 transferRemoteRepositoryProvider;
    public final Provider2 transferRepositoryProvider;
    public final Provider2 walletLocalRepositoryProvider;
    public final Provider2 eventsEndpointProvider;
    public final Provider2 eventsRemoteSourceProvider;
    public final Provider2 eventsRepositoryProvider;
    public final Provider2 pricingMediator;
    public final Provider2 currencyRemoteRepositoryProvider;
    public final Provider2 currencyLocalRepositoryProvider;
    public final Provider2 currencyRepositoryProvider;
    public final Provider2 transactionOnHoldMediatorProvider;
    public final Provider2 authFlowProvider;
    public final Provider2 fiatWalletLocalRepositoryProvider;
    public final Provider2 fiatStateProvider;
    public final Provider2 fiatEventsProvider;
    public final Provider2 kycMediator;
    public final Provider2 fiatWalletMediatorProvider;
    public final Provider2 rateRemoteSourceProvider;
    public final Provider2 rateRemoteRepositoryProvider;
    public final Provider2 rateLocalRepositoryProvider;
    public final Provider2 rateSource;
    public final Provider2 rateMediatorProvider;
    /**
     * These four tracker factories are kept as fields and are also entered into
     * analyticsTrackersFactory. None of them is wrapped with ensureScoped.
     */
    public final app.state4.lambda.ServiceFactory customerIoTrackerFactory;
    public final ApiFactory facebookTrackerFactory;
    public final ApiFactory appsflyerTrackerFactory;
    public final ApiFactory firebaseTrackerFactory;
    /**
     * Maps each AnalyticType to its tracker factory. The map behind it is a LinkedHashMap, so its
     * order is the order in which the four entries were put.
     */
    public final MapFactory analyticsTrackersFactory;
    public final Provider2 currencyMediatorProvider;
    public final Provider2 appVersionProvider;
    public final Provider2 walletService;
    /**
     * analyticsManagerFactory is the unwrapped factory, and analyticsManagerProvider wraps that
     * same object. The event, screen, user-property and notification trackers all take the wrapped
     * one.
     */
    public final DependencyFactory analyticsManagerFactory;
    public final Provider2 analyticsManagerProvider;
    public final Provider2 eventTrackerProvider;
    public final Provider2<app.analytics2.ScreenViewAnalyticsManager> screenTrackerProvider;
    public final Provider2 reporterProvider;
    public final Provider2 notificationsTracker;
    public final Provider2 featureFlagsMediator;
    public final Provider2 consentRemoteSourceProvider;
    public final Provider2 consentHub;
    public final Provider2 logoutHandlerProvider;
    public final Provider2 consentStorageProvider;
    public final Provider2 consentManagerProvider;
    public final Provider2 consentMediatorProvider;
    public final Provider2 gamesEndpointProvider;
    public final Provider2 gamesApiProvider;
    public final Provider2 treasureHuntRemoteRepositoryProvider;
    public final Provider2 treasureHub;
    public final Provider2 melriZoMediatorProvider;
    public final Provider2 contentRemoteSourceProvider;
    public final Provider2 marketStateProvider;
    public final Provider2 marketEventsProvider;
    public final Provider2 cryptoMediator;
    public final Provider2 challengeApiProvider;
    public final Provider2 challengeRemoteSourceProvider;
    public final Provider2 challengeRemoteRepositoryProvider;
    public final Provider2 challengeMediatorProvider;
    public final Provider2 storiesMediatorProvider;
    public final Provider2 userPropertiesTrackerProvider;
    public final Provider2 notificationChannelsProvider;
    public final Provider2 ratesFeed;
    public final Provider2 referralSource;
    public final Provider2 localStorage;
    public final Provider2 userAgent;
    public final Provider2 paymentsHub;
    /** The graph's preferences under the name the preference and IBAN use cases read them by (ServiceProviders, RepositoryProviders). */
    public final Provider2 otpStore;
    /** The crypto wallet resolver (app.interactors.MediatorFactory's default kind) the IBAN use case takes (RepositoryProviders). */
    public final Provider2 sessionCookieStore;
    public final Provider2 endpointHolder;
    public final Provider2 repository;
    public final Provider2 transactionMediator;
    public final Provider2 challengeRewardRepositoryProvider;
    public final Provider2 appInfoProvider;
    public final Provider2<app.selnerio.CatchTioManager> treasureHuntManagerProvider;
    public final Provider2 paymentsRepositoryProvider;
    public final Provider2 initializerRunnerProvider;
    public final Provider2 serverStatusCheckerProvider;
    public final Provider2 settingsDaoProvider;
    public final Provider2 promoUseCaseProvider;
    public final Provider2 bonusManagerProvider;
    public final Provider2 registrationUseCaseProvider;
    public final Provider2 systemServicesProvider;
    public final Provider2 loginFlowProvider;
    public final Provider2 referralRepositoryProvider;
    public final Provider2 signUpFlowProvider;
    public final Provider2 transactionHistoryUseCaseProvider;
    public final Provider2 backgroundWorkerProvider;
    public final Provider2 marketManagerProvider;
    public final Provider2<app.analytics2.EventFlowHolder> analyticsSessionProvider;
    public final Provider2 sumsubMediatorProvider;
    public final Provider2 supportProvider;
    public final Provider2 pushSettings;
    public final Provider2 endpointCache;
    public final Provider2 appVersion;
    public final Provider2 mediatorSwitch;
    /** The auth service's Retrofit (authApiProvider: auth/v1/, where the password sessions are), under the name the password feature reads it. */
    public final Provider2 walletFlow;
    /** The AML password API the password feature's repository takes (app.di7.ProviderFactory case 21's work). */
    public final Provider2 profileSession;

    /**
     * The 27 module parameters share six module types, so two modules of the same type can be
     * swapped by position without a compile error. Callers must keep this exact argument order.
     */
    public AppComponent(modules.AppModule appModule, modules.StorageModule databaseModule, modules.DataModule daoModule,
            modules.AppModule startupModule, modules.DataModule networkModule, modules.DataModule countryModule,
            modules.AppModule authModule, modules.ServiceModule settingsModule, modules.ServiceModule profileModule,
            modules.DataModule challengeModule, modules.StorageModule consentModule, modules.RemoteModule rateModule,
            modules.ServiceModule tokenModule, modules.AppModule featureToggleModule, modules.FeatureModule contentModule,
            modules.StorageModule transactionModule, modules.RemoteModule eventsModule,
            modules.DataModule verificationModule, modules.StorageModule securityModule,
            modules.AppModule treasureHuntModule, modules.FeatureModule referralModule,
            modules.FeatureModule registrationModule, modules.RemoteModule bonusModule,
            modules.StorageModule coreModule, modules.FeatureModule analyticsModule,
            modules.ServiceModule initializerModule, modules.RemoteModule supportModule,
            App app) {
        // Wraps the App so it can be passed where a provider is expected. Only the context
        // provider is built from it, and the stores, database, device info and locale bindings
        // below all start from that context.
        InstanceFactory appInstanceProvider = InstanceFactory.of(app);
        contextProvider = SingleCheckProvider.ensureScoped(new core.ContextFactory(appModule, appInstanceProvider, 17));
        this.serializerProvider = SingleCheckProvider.ensureScoped(new SimpleObjectProvider(18));
        // settingsStoreProvider and preferencesProvider take the same two inputs and differ only
        // in the trailing number, 4 and 5. userStorage (3), sessionStorage (6), deviceStore (7)
        // and cacheStorage (8) follow the same pattern, so the number is the only thing that sets
        // these ServiceProviders apart.
        settingsStoreProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(contextProvider, this.serializerProvider, 4));
        // Kept local and unwrapped because the startup manager on the next line is its only
        // consumer. It reads the settings store, so that store must exist first.
        ServiceProvider startupStorageFactory = new ServiceProvider(contextProvider, settingsStoreProvider, 1);
        // startupModule is a second AppModule, separate from appModule. inject later copies this
        // manager into App.appIconManager.
        startupManagerProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(startupModule, startupStorageFactory, 16));
        // One database provider backs every DAO binding below. Each DAO is a ProviderFactory over
        // daoModule and this provider with its own number from 5 to 16. Number 10 is used twice,
        // for localStorage and for settingsDaoProvider.
        databaseProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(databaseModule, contextProvider, 17));
        // The JWT parser is shared by the JWT mapper and the token refresh interceptor factory.
        // referralSource is this same provider object under another name.
        jwtParserProvider = SingleCheckProvider.ensureScoped(new ConnectionTypeProvider(networkModule, 0));
        JwtMapper_Factory jwtMapperFactory = JwtMapper_Factory.create(jwtParserProvider);
        // jwtTokenProvider feeds the authenticator lambda, the header interceptor, user identity
        // and the auth mediator, so it has to come before all of them.
        jwtTokenProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(jwtMapperFactory, 23));
        // The delegate breaks a construction loop. authenticatorFactory feeds httpClientProvider,
        // which feeds apiClientProvider, then authApiProvider, the auth remote sources,
        // authRemoteRepositoryProvider, authRepositoryProvider and finally the auth mediator,
        // which the authenticator itself needs. Creating the delegate first lets the interceptor
        // refer to a mediator that does not exist yet.
        this.authMediatorDelegate = new DelegateProvider();
        // The lambda reads both providers only when get() runs. The delegate gets its target later
        // in this constructor, so an interceptor requested before then would find the delegate
        // without one.
        authenticatorFactory = () -> new TokenRefreshInterceptor((ClientConfig) this.jwtTokenProvider.get(), (AuthMediator) this.authMediatorDelegate.get());
        preferencesProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(contextProvider, this.serializerProvider, 5));
        deviceInfoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(appModule, contextProvider, 4));
        // ensureScoped also takes ready-made provider constants. The other *Defaults constants
        // below are wrapped the same way.
        clientInfoProvider = SingleCheckProvider.ensureScoped(client.ClientDefaults.CLIENT_INFO);
        // prefs is only a shorter local name for preferencesProvider, not a new provider.
        Provider2 prefs = preferencesProvider;
        // preferencesProvider fills both the second and the third position, so both slots read
        // from the same provider object.
        headerInterceptorFactory = new app.factory.ServiceFactory(jwtTokenProvider, prefs, prefs, deviceInfoProvider,
                clientInfoProvider, 13);
        // Kept as a field because many later bindings take it. These include the token refresh
        // interceptor factory, the profile, auth and crypto repositories, consent, treasure hunt,
        // challenge and stories sources, and the analytics properties.
        this.connectivityProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(coreModule, contextProvider, 19));
        // The base URL from networkModule feeds the refresh Retrofit on the next line and the HTTP
        // client further down.
        baseUrlProvider = SingleCheckProvider.ensureScoped(new MiscProvider(0, networkModule));
        refreshRetrofitProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(tokenModule, baseUrlProvider, 3));
        // Local, and read only through the converter lambda in the next statement, which resolves
        // it when the refresh API is built.
        Provider2 refreshConverterProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(24, tokenModule));
        // The error-description API's Retrofit: the settings store's base url, the plain client
        // and the error descriptor's Gson as its converter; the settings store must exist first.
        Provider2 refreshApiProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(tokenModule, () -> ((app.secureprefs.PersistentPreferences) settingsStoreProvider.get()).baseUrl(), refreshRetrofitProvider,
                () -> retrofit2.converter.gson.GsonConverterFactory.create((com.google.gson.Gson) refreshConverterProvider.get()), 8));
        // None of this token source's inputs leads to httpClientProvider. It goes through the
        // separate refresh API and refresh Retrofit instead. That is what lets the interceptor
        // factory built from it feed that client without a loop.
        Provider2 refreshTokenSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(tokenModule, refreshApiProvider, 2));
        // Takes connectivity, the refresh token source and the JWT parser. It is stored as a field
        // and passed unwrapped to the HTTP client.
        tokenRefreshInterceptorFactory = new DependencyFactory(this.connectivityProvider, refreshTokenSourceProvider,
                jwtParserProvider, 11);
        // The congestion interceptor lambda reads it as a SingleValueChecker. The local feature
        // toggle source also takes it.
        logLevelProvider = SingleCheckProvider.ensureScoped(new SimpleObjectProvider(29));
        // The application scope feeds the logger, the background scope, the analytics manager, the
        // background worker, the analytics session and the sell-state holder. inject copies it
        // into App.applicationScope.
        applicationScopeProvider = SingleCheckProvider.ensureScoped(new MiscProvider(1, coreModule));
        // ApiFactory number 17 over the application scope. analyticsSessionProvider uses the same
        // class and input with number 19 and is a separate provider object.
        loggerProvider = SingleCheckProvider.ensureScoped(new ApiFactory(applicationScopeProvider, 17));
        // The congestion interceptor: the feature toggle checker and the error flow of loggerProvider (ApiFactory 17).
        loggingInterceptorFactory = () -> new app.errors2.CongestionScreenInterceptor((app.state4.SingleValueChecker) logLevelProvider.get(), (app.analytics2.EventFlowHolder) loggerProvider.get());
        // Built from a number alone. The debug interceptor resolves it first, and user identity
        // takes it too.
        inspectorProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(15));
        // The lambda calls inspectorProvider.get() and discards the result before building the
        // PassThroughInterceptor. The first request for this interceptor therefore also creates
        // the inspector.
        debugInterceptorProvider = SingleCheckProvider.ensureScoped(() -> { this.inspectorProvider.get(); return new PassThroughInterceptor(); });
        // A second use of networkModule, through a different factory class with number 29. It
        // feeds only the HTTP client.
        Provider2 timeoutConfigProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(29, networkModule));
        // The HTTP client takes eight inputs. Four of them are unwrapped factories: the
        // authenticator, header, token refresh and congestion factories. Every API below is built
        // on this client through apiClientProvider.
        Provider2 httpClientProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(networkModule, authenticatorFactory,
                headerInterceptorFactory, tokenRefreshInterceptorFactory, loggingInterceptorFactory,
                debugInterceptorProvider, baseUrlProvider, timeoutConfigProvider, 24));
        // The single shared API client. Each *ApiProvider below is built from it with its own
        // endpoint provider, and it also reads the settings store.
        apiClientProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(networkModule, settingsStoreProvider, httpClientProvider, 6));
        // Auth, OTP and password each pair AuthTypeProvider number n with AuthServiceFactory
        // number n, using 0, 1 and 2. The same pairing appears for transactions, events,
        // challenges and content with their own type and service classes.
        Provider2 authEndpointProvider = SingleCheckProvider.ensureScoped(new AuthTypeProvider(authModule, 0));
        authApiProvider = SingleCheckProvider.ensureScoped(new AuthServiceFactory(authModule, apiClientProvider, authEndpointProvider, 0));
        // The auth API feeds this remote source (ProviderFactory 23), the auth token source
        // (AppServiceFactory 0) and the inline ProviderFactory 24 inside authRepositoryProvider.
        // walletFlow is the same provider, and profileSession builds an API from it.
        authRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(authModule, authApiProvider, 23));
        Provider2 otpEndpointProvider = SingleCheckProvider.ensureScoped(new AuthTypeProvider(authModule, 1));
        otpApiProvider = SingleCheckProvider.ensureScoped(new AuthServiceFactory(authModule, apiClientProvider, otpEndpointProvider, 1));
        otpRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(authModule, otpApiProvider, 26));
        Provider2 passwordEndpointProvider = SingleCheckProvider.ensureScoped(new AuthTypeProvider(authModule, 2));
        Provider2 passwordApiProvider = SingleCheckProvider.ensureScoped(new AuthServiceFactory(authModule, apiClientProvider,
                passwordEndpointProvider, 2));
        passwordRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(authModule, passwordApiProvider, 19));
        // Registration uses the generic SwitchingFactory and api.ApiServiceFactory pair on its own
        // module. Verification, settings, country, profile, feature toggle, security, rate,
        // consent and bonus follow the same pattern, each with different numbers.
        Provider2 registrationEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(21, registrationModule));
        Provider2 registrationApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(registrationModule, apiClientProvider,
                registrationEndpointProvider, 10));
        registrationRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(registrationModule,
                registrationApiProvider, 21));
        // Mapper factories are separate local objects, not shared. The same mapper class is
        // created again wherever another binding needs it; ProfileMapper_Factory, for example, is
        // created four times.
        OtpMapper_Factory otpMapperFactory = OtpMapper_Factory.create();
        AuthMapper_Factory authMapperFactory = AuthMapper_Factory.create();
        PasswordMapper_Factory passwordMapperFactory = PasswordMapper_Factory.create();
        // Joins the four auth-side remote sources with three mappers. authRepositoryProvider takes
        // it, and so does the ServiceProvider 20 inside sumsubMediatorProvider.
        authRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(authRemoteSourceProvider,
                otpRemoteSourceProvider, passwordRemoteSourceProvider, registrationRemoteSourceProvider,
                otpMapperFactory, authMapperFactory, passwordMapperFactory, 27));
        // A second use of authApiProvider, with AppServiceFactory 0. It exists only to feed the
        // auth use case on the next line.
        Provider2 authTokenSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(authModule, authApiProvider, 0));
        authUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(authTokenSourceProvider, 11));
        // A wrapped constant, shared by the user session, the auth mediator and the consent
        // manager.
        authStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.AUTH_STATE);
        userStorageProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(contextProvider, this.serializerProvider, 3));
        // Combines the auth state and user storage. The auth repository takes the result.
        userSessionProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(authStateProvider, userStorageProvider, 22));
        Provider2 verificationEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(17, verificationModule));
        Provider2 verificationApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(verificationModule, apiClientProvider,
                verificationEndpointProvider, 5));
        Provider2 verificationRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(verificationModule,
                verificationApiProvider, 29));
        // The verification API chain ends here. authRepositoryProvider takes this use case.
        verificationUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(verificationRemoteSourceProvider, 8));
        Provider2 settingsEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(19, settingsModule));
        Provider2 settingsApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(settingsModule, apiClientProvider,
                settingsEndpointProvider, 8));
        settingsRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(settingsModule, settingsApiProvider, 27));
        // ProviderFactory on appModule with number 3. Number 4 on the same module and context is
        // deviceInfoProvider.
        localeProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(appModule, contextProvider, 3));
        Provider2 defaultSettingsStateProvider = SingleCheckProvider.ensureScoped(toggles.ToggleDefaults.DEFAULT_STATE);
        // The settings repository joins the remote settings source, the locale and a default state
        // constant. authRepositoryProvider takes it.
        settingsRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(settingsRemoteSourceProvider, localeProvider,
                defaultSettingsStateProvider, 14));
        // Most repositories and mediators below take these dispatchers. getCurrencyApi and
        // getBackgroundDi both return this same provider.
        dispatcherProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(29, coreModule));
        // Kept as a field because currencyRemoteRepositoryProvider also takes it, together with
        // countryRemoteSourceProvider.
        countryEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(26, countryModule));
        countryApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(countryModule, apiClientProvider, countryEndpointProvider, 13));
        // countryApiProvider feeds sources that differ only by index: 9 is this remote source, 11
        // feeds countryUseCaseProvider, 10 the restricted-operation source and ProviderFactory 24
        // serverStatusCheckerProvider near the end. Each index is the API its consumer casts to.
        countryRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(countryModule, countryApiProvider, 9));
        CountryMapper_Factory countryMapperFactory = CountryMapper_Factory.create();
        PhoneMapper_Factory phoneMapperFactory = PhoneMapper_Factory.create();
        ServerStatusMapper_Factory serverStatusMapperFactory = ServerStatusMapper_Factory.create();
        // The country repository joins the country source with three mappers. Profile, auth,
        // crypto, phone and fiatWalletStore all take it, so it comes before them.
        countryRepositoryProvider = SingleCheckProvider.ensureScoped(new app.factory.ServiceFactory(dispatcherProvider,
                countryRemoteSourceProvider, countryMapperFactory, phoneMapperFactory, serverStatusMapperFactory, 17));
        errorHandlerProvider = SingleCheckProvider.ensureScoped(client.ClientDefaults.ERROR_HANDLER);
        userStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.USER_STATE);
        Provider2 profileEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(27, profileModule));
        // The profile API feeds two remote sources told apart only by their number: 15 here and 14
        // for profile info. The remote repository takes both, along with three mappers.
        profileApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(profileModule, apiClientProvider, profileEndpointProvider, 14));
        profileRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(profileModule, profileApiProvider, 15));
        Provider2 profileInfoRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(profileModule,
                profileApiProvider, 14));
        ProfileMapper_Factory profileMapperFactory = ProfileMapper_Factory.create();
        ProfileInfoMapper_Factory profileInfoMapperFactory = ProfileInfoMapper_Factory.create();
        ExchangeMapper_Factory exchangeMapperFactory = ExchangeMapper_Factory.create();
        profileRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new app.factory.ServiceFactory(profileRemoteSourceProvider,
                profileInfoRemoteSourceProvider, profileMapperFactory, profileInfoMapperFactory, exchangeMapperFactory, 18));
        // Each local source pairs a DAO from the shared database with a freshly created mapper of
        // the same kind as its remote counterpart.
        Provider2 profileInfoDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 12));
        ProfileInfoMapper_Factory cachedProfileInfoMapperFactory = ProfileInfoMapper_Factory.create();
        // ProviderSwitchFactory numbers used here: phone 0, profile info 1, profile 2, rate local
        // 3, rate remote 4, referral 5, stories 6, transactions 7 and treasure state 8. The
        // argument order varies; the rate remote repository puts the mapper first.
        profileInfoLocalSourceProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(profileInfoDaoProvider,
                cachedProfileInfoMapperFactory, 1));
        Provider2 profileDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 13));
        ProfileMapper_Factory cachedProfileMapperFactory = ProfileMapper_Factory.create();
        profileLocalSourceProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(profileDaoProvider, cachedProfileMapperFactory, 2));
        Provider2 countryDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 6));
        CountryMapper_Factory cachedCountryMapperFactory = CountryMapper_Factory.create();
        // The country local source goes through ServiceProvider 24 rather than
        // ProviderSwitchFactory, though its inputs have the same shape.
        countryLocalSourceProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(countryDaoProvider, cachedCountryMapperFactory, 24));
        // Local and read only by user identity. It is built from the settings store, not the
        // context.
        Provider2 encryptedStorageProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(coreModule, settingsStoreProvider, 20));
        // User identity takes four inputs. The account repository, sessionHolder, the transaction
        // remote repository and the currency remote repository read it.
        userIdentityProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(preferencesProvider, inspectorProvider,
                encryptedStorageProvider, jwtTokenProvider, 1));
        // ConnectionTypeProvider on networkModule with number 1. Number 0 on the same module is
        // the JWT parser.
        Provider2 walletEndpointConfigProvider = SingleCheckProvider.ensureScoped(new ConnectionTypeProvider(networkModule, 1));
        WalletMapper_Factory walletMapperFactory = WalletMapper_Factory.create();
        ProfileMapper_Factory walletProfileMapperFactory = ProfileMapper_Factory.create();
        ProfileInfoMapper_Factory walletProfileInfoMapperFactory = ProfileInfoMapper_Factory.create();
        RateMapper_Factory walletRateMapperFactory = RateMapper_Factory.create();
        // The account repository takes the dispatchers, user identity, the network config above
        // and four mappers. Profile, crypto, rate and pricing bindings take it.
        accountRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(dispatcherProvider, userIdentityProvider,
                walletEndpointConfigProvider, walletMapperFactory, walletProfileMapperFactory,
                walletProfileInfoMapperFactory, walletRateMapperFactory, 28));
        // countryApiProvider again, with number 11. It feeds only the country use case on the next
        // line.
        Provider2 countryUseCaseSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(countryModule, countryApiProvider, 11));
        countryUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(countryUseCaseSourceProvider, 12));
        Provider2 profileStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.PROFILE_STATE);
        // Twelve providers plus the number 3. Everything it takes is built above, and profile,
        // auth, pricing, currency, fiat, challenge, referral and other bindings take it.
        // transactionMediator later names this same provider.
        profileRepositoryProvider = SingleCheckProvider.ensureScoped(new app.exchange.MediatorFactory(userStateProvider, preferencesProvider,
                errorHandlerProvider, profileRemoteRepositoryProvider, countryRepositoryProvider,
                profileInfoLocalSourceProvider, profileLocalSourceProvider, countryLocalSourceProvider,
                accountRepositoryProvider, countryUseCaseProvider, profileStateProvider, this.connectivityProvider, 3));
        authEventsProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.AUTH_EVENTS);
        // Needs profileRepositoryProvider, so it follows it. The inline ServiceFactory over
        // ProviderFactory 24 is built here and has no wrapper or field of its own.
        authRepositoryProvider = SingleCheckProvider.ensureScoped(new app.exchange.MediatorFactory(authRemoteRepositoryProvider,
                userSessionProvider, verificationUseCaseProvider, new app.rates2.ServiceFactory(new ProviderFactory(authModule, authApiProvider, 24), 4), settingsRepositoryProvider,
                countryRepositoryProvider, errorHandlerProvider, this.connectivityProvider, preferencesProvider,
                profileRepositoryProvider, userStorageProvider, authEventsProvider, 2));
        // From here to deviceStore, every binding except sessionEventsProvider is created because
        // the auth mediator needs it; a few are reused later.
        sessionEventsProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.SESSION_EVENTS);
        trackerProvider = SingleCheckProvider.ensureScoped(tools.ToolDefaults.TRACKER);
        sessionStorageProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(contextProvider, this.serializerProvider, 6));
        cacheStorageProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(contextProvider, this.serializerProvider, 8));
        logoutEventsProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.LOGOUT_EVENTS);
        // The lambda resolves the context on first get and asks it for ConnectivityManager through
        // Context.getSystemService(Class). ApiFactory 20 receives that service object to build
        // deviceIdProvider.
        Provider2 deviceIdSourceProvider = SingleCheckProvider.ensureScoped(() -> (ConnectivityManager) ((Context) this.contextProvider.get()).getSystemService(ConnectivityManager.class));
        deviceIdProvider = SingleCheckProvider.ensureScoped(new ApiFactory(deviceIdSourceProvider, 20));
        sessionTimeoutProvider = SingleCheckProvider.ensureScoped(session.SessionDefaults.TIMEOUT);
        // ApiFactory 21 over the application scope. The auth mediator and authFlowProvider take
        // it.
        backgroundScopeProvider = SingleCheckProvider.ensureScoped(new ApiFactory(applicationScopeProvider, 21));
        pushTokenProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(28, startupModule));
        deviceStore = SingleCheckProvider.ensureScoped(new ServiceProvider(contextProvider, this.serializerProvider, 7));
        // Eighteen inputs, all assigned above. The last of them, deviceStore, is the
        // line just before. This factory is the reason authRepositoryProvider and everything under
        // it had to come first.
        AuthMediatorImpl_Factory authMediatorFactory = AuthMediatorImpl_Factory.create(databaseProvider,
                authRepositoryProvider, authStateProvider, sessionEventsProvider, trackerProvider, preferencesProvider,
                settingsStoreProvider, userStorageProvider, sessionStorageProvider, cacheStorageProvider,
                jwtTokenProvider, logoutEventsProvider, deviceIdProvider, sessionTimeoutProvider,
                backgroundScopeProvider, pushTokenProvider, deviceInfoProvider, deviceStore);
        // This is only a local alias of the field. It is the same DelegateProvider created near
        // the top.
        DelegateProvider authDelegate = this.authMediatorDelegate;
        // Stays local. Outside this constructor, the class reaches the auth mediator only through
        // authMediatorDelegate.
        Provider2 authMediatorProvider = SingleCheckProvider.ensureScoped(authMediatorFactory);
        // Bindings created above already hold the delegate; it may be linked only once.
        if (authDelegate.delegate != null) {
            // Thrown without a message when the delegate already has a target at this point.
            throw new IllegalStateException();
        }
        // From here on a is non-null. sessionHolder, authFlowProvider, loginFlowProvider
        // and signUpFlowProvider are all built after this point and still take the delegate rather
        // than authMediatorProvider.
        authDelegate.delegate = authMediatorProvider;
        // inject later casts this to ConnectionManager and stores it in App.appLifecycleHook.
        sessionHolder = SingleCheckProvider.ensureScoped(new DependencyFactory(contextProvider, this.authMediatorDelegate,
                userIdentityProvider, 6));
        Provider2 featureToggleEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(25, featureToggleModule));
        // The feature toggle API chain follows the generic SwitchingFactory plus ApiServiceFactory
        // pattern, with numbers 25 and 12.
        Provider2 featureToggleApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(featureToggleModule, apiClientProvider,
                featureToggleEndpointProvider, 12));
        featureToggleRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(featureToggleModule,
                featureToggleApiProvider, 8));
        defaultTogglesProvider = SingleCheckProvider.ensureScoped(toggles.ToggleDefaults.DEFAULT_TOGGLES);
        FeatureToggleMapper_Factory featureToggleMapperFactory = FeatureToggleMapper_Factory.create();
        // The remote toggle repository gets defaultTogglesProvider. The local source below gets
        // logLevelProvider and preferencesProvider, and both sides feed
        // featureToggles.
        featureToggleRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(featureToggleMapperFactory,
                featureToggleRemoteSourceProvider, defaultTogglesProvider, 18));
        Provider2 featureToggleDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 5));
        FeatureToggleMapper_Factory cachedFeatureToggleMapperFactory = FeatureToggleMapper_Factory.create();
        Provider2 featureToggleLocalSourceProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(featureToggleDaoProvider,
                logLevelProvider, cachedFeatureToggleMapperFactory, preferencesProvider, 10));
        // Combines the remote toggle repository and the local toggle source. inject stores it in
        // App.appStateHolder. Transaction-on-hold, fiat, wallet, consent, treasure hunt and
        // payment bindings read it.
        featureToggles = SingleCheckProvider.ensureScoped(new ServiceProvider(featureToggleRemoteRepositoryProvider,
                featureToggleLocalSourceProvider, 15));
        // Local, but reused near the end by registrationUseCaseProvider together with
        // currencyDaoProvider.
        Provider2 cryptoCurrencyDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 7));
        Provider2 cryptoCurrencyLocalSourceProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(dispatcherProvider,
                cryptoCurrencyDaoProvider, 25));
        // Built from the country and account repositories, the local crypto source and
        // connectivity. inject stores it in App.appSettings.
        cryptoCurrencyRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(countryRepositoryProvider,
                accountRepositoryProvider, cryptoCurrencyLocalSourceProvider, this.connectivityProvider, 2));
        // A ServiceFactory with number 1 over the country repository. authFlow, loginFlow,
        // signUpFlow, sessionCookieStore and the auth-only interactor all take it first.
        fiatWalletStore = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(countryRepositoryProvider, 1));
        Provider2 securityEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(18, securityModule));
        Provider2 securityApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(securityModule, apiClientProvider,
                securityEndpointProvider, 7));
        Provider2 securityRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(securityModule, securityApiProvider, 22));
        Provider2 securityUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(securityRemoteSourceProvider, 10));
        // The security repository pairs its use case with the preferences. authFlowProvider is its
        // only consumer in this class.
        securityRepositoryProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(securityUseCaseProvider, preferencesProvider, 16));
        Provider2 phoneDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 11));
        PhoneMapper_Factory cachedPhoneMapperFactory = PhoneMapper_Factory.create();
        phoneLocalSourceProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(phoneDaoProvider, cachedPhoneMapperFactory, 0));
        Provider2 phoneStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.PHONE_STATE);
        // The phone repository joins the country repository, the phone local source and a phone
        // state constant. It has to exist before the profile mediator.
        phoneRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(countryRepositoryProvider, phoneLocalSourceProvider,
                phoneStateProvider, 13));
        // The profile mediator's five inputs are all built above. The flows, sessionCookieStore,
        // the locale use case and the auth-only interactor take it.
        profileMediatorProvider = SingleCheckProvider.ensureScoped(ProfileMediatorImpl_Factory.create(userStorageProvider,
                profileRepositoryProvider, phoneRepositoryProvider, sessionStorageProvider, errorHandlerProvider));
        // Kept as a field because both the transaction API and the transaction remote repository
        // take it.
        transactionEndpointProvider = SingleCheckProvider.ensureScoped(new OperationTypeProvider(transactionModule, 0));
        Provider2 transactionApiProvider = SingleCheckProvider.ensureScoped(new OperationServiceFactory(transactionModule, apiClientProvider,
                transactionEndpointProvider, 0));
        // The transaction remote source is reused widely. Transfers, stories, the payments remote
        // repository, the payment options source and the transaction history source all take it.
        transactionRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(transactionModule,
                transactionApiProvider, 12));
        TransactionMapper_Factory transactionMapperFactory = TransactionMapper_Factory.create();
        transactionRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(transactionRemoteSourceProvider,
                transactionMapperFactory, userIdentityProvider, transactionEndpointProvider, 13));
        Provider2 transactionDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 15));
        TransactionMapper_Factory cachedTransactionMapperFactory = TransactionMapper_Factory.create();
        transactionLocalSourceProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(transactionDaoProvider,
                cachedTransactionMapperFactory, 7));
        // Built from a number alone and kept local. transferStateProvider, two statements down,
        // comes from the same factory class with number 11.
        Provider2 transactionStateProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(10));
        TransactionMapper_Factory transactionStateMapperFactory = TransactionMapper_Factory.create();
        // The transaction repository joins the remote and local transaction layers, a state object
        // and another TransactionMapper. transactionOnHoldMediatorProvider takes it.
        transactionRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(transactionRemoteRepositoryProvider,
                transactionLocalSourceProvider, transactionStateProvider, transactionStateMapperFactory, 5));
        transferStateProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(11));
        Provider2 transferEndpointProvider = SingleCheckProvider.ensureScoped(new OperationTypeProvider(transactionModule, 1));
        Provider2 transferApiProvider = SingleCheckProvider.ensureScoped(new OperationServiceFactory(transactionModule, apiClientProvider,
                transferEndpointProvider, 1));
        Provider2 transferRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(transactionModule,
                transferApiProvider, 13));
        TransferMapper_Factory transferMapperFactory = TransferMapper_Factory.create();
        StakingMapper_Factory stakingMapperFactory = StakingMapper_Factory.create();
        FiatWalletMapper_Factory fiatWalletMapperFactory = FiatWalletMapper_Factory.create();
        FiatTransactionMapper_Factory fiatTransactionMapperFactory = FiatTransactionMapper_Factory.create();
        ProfileMapper_Factory transferProfileMapperFactory = ProfileMapper_Factory.create();
        CounterpartyDataMapper_Factory counterpartyDataMapperFactory = CounterpartyDataMapper_Factory.create();
        // Both transaction and transfer remote sources go into this repository.
        // pricingMediator and kycMediator take it, so it comes before both.
        transferRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(transactionRemoteSourceProvider,
                transferRemoteSourceProvider, transferMapperFactory, stakingMapperFactory, fiatWalletMapperFactory,
                fiatTransactionMapperFactory, transferProfileMapperFactory, counterpartyDataMapperFactory, 27));
        // The transfer repository takes the transfer state, the error handler, the transfer remote
        // repository and the preferences. Only the transaction-on-hold mediator takes it.
        transferRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(transferStateProvider,
                errorHandlerProvider, transferRemoteRepositoryProvider, preferencesProvider, 6));
        Provider2 walletDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 16));
        WalletMapper_Factory cachedWalletMapperFactory = WalletMapper_Factory.create();
        // The wallet local repository joins the dispatchers, the wallet DAO and a wallet mapper.
        // pricingMediator is its consumer.
        walletLocalRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(dispatcherProvider, walletDaoProvider,
                cachedWalletMapperFactory, 20));
        // Events pair EventsTypeProvider and EventsServiceFactory with numbers 0 and 1, one pair
        // for general events and one for wallet events.
        eventsEndpointProvider = SingleCheckProvider.ensureScoped(new EventsTypeProvider(eventsModule, 0));
        Provider2 eventsApiProvider = SingleCheckProvider.ensureScoped(new EventsServiceFactory(eventsModule, apiClientProvider,
                eventsEndpointProvider, 0));
        eventsRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(eventsModule, eventsApiProvider, 4));
        Provider2 walletEventsEndpointProvider = SingleCheckProvider.ensureScoped(new EventsTypeProvider(eventsModule, 1));
        Provider2 walletEventsApiProvider = SingleCheckProvider.ensureScoped(new EventsServiceFactory(eventsModule, apiClientProvider,
                walletEventsEndpointProvider, 1));
        Provider2 walletEventsRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(eventsModule,
                walletEventsApiProvider, 5));
        EventsMapper_Factory eventsMapperFactory = EventsMapper_Factory.create();
        WalletMapper_Factory eventsWalletMapperFactory = WalletMapper_Factory.create();
        // Joins both event sources with the events and wallet mappers. pricingMediator takes the
        // result.
        eventsRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(eventsRemoteSourceProvider,
                walletEventsRemoteSourceProvider, eventsMapperFactory, eventsWalletMapperFactory, 9));
        Provider2 walletStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.WALLET_STATE);
        // Takes eight inputs, among them the transfer and events repositories.
        // Transaction-on-hold, the rate mediator and walletService depend on it.
        pricingMediator = SingleCheckProvider.ensureScoped(new ObjectFactory(walletLocalRepositoryProvider,
                transferRemoteRepositoryProvider, eventsRepositoryProvider, profileRepositoryProvider,
                walletStateProvider, accountRepositoryProvider, preferencesProvider, cacheStorageProvider, 25));
        // The currency remote repository reuses the country remote source and the country
        // endpoint; it has no currency API of its own.
        currencyRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(dispatcherProvider,
                countryRemoteSourceProvider, userIdentityProvider, countryEndpointProvider, 8));
        Provider2 currencyDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 8));
        CurrencyMapper_Factory currencyMapperFactory = CurrencyMapper_Factory.create();
        currencyLocalRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(dispatcherProvider, currencyDaoProvider,
                currencyMapperFactory, 17));
        Provider2 currencyStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.CURRENCY_STATE);
        // The currency repository joins the remote and local currency layers, a state constant,
        // the preferences and the dispatchers.
        currencyRepositoryProvider = SingleCheckProvider.ensureScoped(new app.factory.ServiceFactory(currencyRemoteRepositoryProvider,
                currencyLocalRepositoryProvider, currencyStateProvider, preferencesProvider, dispatcherProvider, 15));
        // Nine inputs. authFlow, loginFlow, signUpFlow, sessionCookieStore and the auth-only
        // interactor take this mediator.
        transactionOnHoldMediatorProvider = SingleCheckProvider.ensureScoped(TransactionOnHoldMediatorImpl_Factory.create(
                transactionRepositoryProvider, transferRepositoryProvider, pricingMediator,
                currencyRepositoryProvider, cryptoCurrencyRepositoryProvider, profileRepositoryProvider,
                preferencesProvider, featureToggles, dispatcherProvider));
        DelegateProvider onHoldAuthDelegate = this.authMediatorDelegate;
        // The delegate is passed twice, in the second and sixth positions, so both slots reach the
        // same auth mediator.
        authFlowProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(fiatWalletStore, onHoldAuthDelegate,
                securityRepositoryProvider, backgroundScopeProvider, pushTokenProvider, onHoldAuthDelegate,
                profileMediatorProvider, transactionOnHoldMediatorProvider, 22));
        Provider2 fiatWalletDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 9));
        FiatWalletMapper_Factory cachedFiatWalletMapperFactory = FiatWalletMapper_Factory.create();
        // The fiat wallet local repository is the first local repository that also reads feature
        // toggles.
        fiatWalletLocalRepositoryProvider = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(dispatcherProvider,
                fiatWalletDaoProvider, cachedFiatWalletMapperFactory, featureToggles, 11));
        // The fiat state and fiat events are kept as fields because notificationsTracker reads
        // them again.
        fiatStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.FIAT_STATE);
        fiatEventsProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(1));
        // fiatEventsProvider and fiatStateProvider are kept as fields because
        // notificationsTracker reads them again.
        kycMediator = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(transferRemoteRepositoryProvider,
                fiatWalletLocalRepositoryProvider, fiatStateProvider, fiatEventsProvider, preferencesProvider,
                errorHandlerProvider, 27));
        // The fiat wallet mediator combines the dispatchers, profile, currency, kycMediator and
        // the toggles.
        fiatWalletMediatorProvider = SingleCheckProvider.ensureScoped(FiatWalletMediatorImpl_Factory.create(dispatcherProvider,
                profileRepositoryProvider, currencyRepositoryProvider, kycMediator,
                featureToggles));
        Provider2 rateEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(28, rateModule));
        Provider2 rateApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(rateModule, apiClientProvider, rateEndpointProvider, 15));
        rateRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(rateModule, rateApiProvider, 16));
        RateMapper_Factory rateMapperFactory = RateMapper_Factory.create();
        // The rate remote repository puts the mapper before the source. The local repository on
        // the following lines puts the DAO first.
        rateRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(rateMapperFactory, rateRemoteSourceProvider, 4));
        Provider2 rateDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 14));
        RateMapper_Factory cachedRateMapperFactory = RateMapper_Factory.create();
        this.rateLocalRepositoryProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(rateDaoProvider, cachedRateMapperFactory, 3));
        Provider2 rateStateProvider = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(8));
        // The rate source joins the remote and local rate layers, a rate state object and the
        // account repository. rateMediatorProvider takes it.
        rateSource = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(rateRemoteRepositoryProvider,
                this.rateLocalRepositoryProvider, rateStateProvider, accountRepositoryProvider, 3));
        // Needs kycMediator and pricingMediator, so it follows both. The analytics properties
        // provider takes it.
        rateMediatorProvider = SingleCheckProvider.ensureScoped(RateMediatorImpl_Factory.create(dispatcherProvider, kycMediator,
                pricingMediator, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider,
                rateSource));
        // Tracker factories are built unwrapped. Three of them are ApiFactory over the context,
        // with numbers 26, 25 and 27.
        this.customerIoTrackerFactory = new app.state4.lambda.ServiceFactory(27, analyticsModule);
        // appContext is only a local name for contextProvider.
        Provider2 appContext = contextProvider;
        this.facebookTrackerFactory = new ApiFactory(appContext, 26);
        this.appsflyerTrackerFactory = new ApiFactory(appContext, 25);
        this.firebaseTrackerFactory = new ApiFactory(appContext, 27);
        int mapFactoryConstant = MapFactory.DEFAULT_SIZE;
        // One tracker factory per analytics service
        LinkedHashMap trackerFactories = new LinkedHashMap<>((int) (4 / 0.75F + 1.0F));
        // The map above is sized as (int)(4 / 0.75F + 1.0F) = (int)6.33 = 6, enough for the four
        // entries at the default 0.75 load factor without resizing. Each block below reads a key
        // and a factory, checks both with Dagger's Preconditions.checkNotNull, which throws
        // NullPointerException with the message "key" or "provider", and then puts the pair.
        AnalyticType customerIoType = AnalyticType.CUSTOMER_IO;
        app.state4.lambda.ServiceFactory customerIoFactory = this.customerIoTrackerFactory;
        Preconditions.checkNotNull(customerIoType, "key");
        Preconditions.checkNotNull(customerIoFactory, "provider");
        trackerFactories.put(customerIoType, customerIoFactory);
        AnalyticType facebookType = AnalyticType.FACEBOOK;
        ApiFactory facebookFactory = this.facebookTrackerFactory;
        Preconditions.checkNotNull(facebookType, "key");
        Preconditions.checkNotNull(facebookFactory, "provider");
        trackerFactories.put(facebookType, facebookFactory);
        AnalyticType appsflyerType = AnalyticType.APPSFLYER;
        ApiFactory appsflyerFactory = this.appsflyerTrackerFactory;
        Preconditions.checkNotNull(appsflyerType, "key");
        Preconditions.checkNotNull(appsflyerFactory, "provider");
        trackerFactories.put(appsflyerType, appsflyerFactory);
        AnalyticType firebaseType = AnalyticType.FIREBASE;
        ApiFactory firebaseFactory = this.firebaseTrackerFactory;
        Preconditions.checkNotNull(firebaseType, "key");
        Preconditions.checkNotNull(firebaseFactory, "provider");
        trackerFactories.put(firebaseType, firebaseFactory);
        // The MapFactory gets the LinkedHashMap itself. Its entries keep the order in which they
        // were put.
        this.analyticsTrackersFactory = new MapFactory(trackerFactories);
        // The currency mediator combines the dispatchers and the currency and profile
        // repositories. Analytics properties take it.
        currencyMediatorProvider = SingleCheckProvider.ensureScoped(CurrencyMediatorImpl_Factory.create(dispatcherProvider,
                currencyRepositoryProvider, profileRepositoryProvider));
        // ApiFactory 24 over the context. Both the analytics properties and the consent manager
        // read it.
        this.appVersionProvider = SingleCheckProvider.ensureScoped(new ApiFactory(contextProvider, 24));
        // The wallet mediator takes the dispatchers, crypto repository, pricingMediator and
        // toggles. The analytics properties and sessionCookieStore read it.
        walletService = SingleCheckProvider.ensureScoped(WalletMediatorImpl_Factory.create(dispatcherProvider,
                cryptoCurrencyRepositoryProvider, pricingMediator, featureToggles));
        // Analytics properties need the currency, rate, wallet and fiat mediators. That is why
        // analytics sits this late in the constructor.
        Provider2 analyticsPropertiesProvider = SingleCheckProvider.ensureScoped(new DependencyProvider(currencyMediatorProvider,
                this.appVersionProvider, profileRepositoryProvider, rateMediatorProvider, walletService,
                fiatWalletMediatorProvider, this.connectivityProvider, 26));
        // The manager takes the tracker map, the application scope and the properties.
        analyticsManagerFactory = new DependencyFactory(this.analyticsTrackersFactory, applicationScopeProvider,
                analyticsPropertiesProvider, 3);
        analyticsManagerProvider = SingleCheckProvider.ensureScoped(analyticsManagerFactory);
        // The event tracker (16), the screen tracker (18) and the user-properties tracker (22) are
        // all ApiFactory over the one wrapped analytics manager.
        this.eventTrackerProvider = SingleCheckProvider.ensureScoped(new ApiFactory(analyticsManagerProvider, 16));
        screenTrackerProvider = SingleCheckProvider.ensureScoped(new ApiFactory(analyticsManagerProvider, 18));
        reporterProvider = SingleCheckProvider.ensureScoped(tools.ToolDefaults.REPORTER);
        // The notifications tracker reuses the fiat events and fiat state kept as fields above,
        // plus the user state.
        notificationsTracker = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(analyticsManagerProvider, fiatEventsProvider,
                fiatStateProvider, userStateProvider, 0));
        featureFlagsMediator = SingleCheckProvider.ensureScoped(FeatureToggleMediatorImpl_Factory.create(dispatcherProvider,
                featureToggles));
        Provider2 consentEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(23, consentModule));
        Provider2 consentApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(consentModule, apiClientProvider,
                consentEndpointProvider, 11));
        // The consent remote source feeds consentHub and the consent local repository. Each of
        // those has its own ConsentMapper.
        consentRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(consentModule, consentApiProvider, 1));
        ConsentMapper_Factory consentMapperFactory = ConsentMapper_Factory.create();
        consentHub = SingleCheckProvider.ensureScoped(new session.FourDependencyFactory(consentRemoteSourceProvider,
                consentMapperFactory, errorHandlerProvider, this.connectivityProvider, 7));
        logoutHandlerProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(preferencesProvider, logoutEventsProvider, 23));
        consentStorageProvider = SingleCheckProvider.ensureScoped(new ApiFactory(contextProvider, 23));
        ConsentMapper_Factory cachedConsentMapperFactory = ConsentMapper_Factory.create();
        Provider2 consentLocalRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(consentRemoteSourceProvider,
                cachedConsentMapperFactory, this.connectivityProvider, 15));
        // The consent manager joins eight inputs, among them the country use case, auth state and
        // app version. The consent mediator below takes it together with consentHub.
        consentManagerProvider = SingleCheckProvider.ensureScoped(new ObjectFactory(consentHub,
                logoutHandlerProvider, countryUseCaseProvider, consentStorageProvider, authStateProvider,
                this.connectivityProvider, this.appVersionProvider, consentLocalRepositoryProvider, 24));
        consentMediatorProvider = SingleCheckProvider.ensureScoped(ConsentMediatorImpl_Factory.create(consentManagerProvider,
                featureToggles, consentHub));
        // The games endpoint is shared. ChallengeServiceFactory builds the games API with number 1
        // and the challenge API with number 0 from it.
        gamesEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(22, challengeModule));
        // The games API feeds the treasure hunt remote source (treasureHuntModule), the challenge
        // progress source (ProviderFactory 25) and the referral remote source (referralModule).
        gamesApiProvider = SingleCheckProvider.ensureScoped(new ChallengeServiceFactory(challengeModule, apiClientProvider,
                gamesEndpointProvider, 1));
        Provider2 treasureHuntRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(treasureHuntModule,
                gamesApiProvider, 18));
        TreasureHuntMapper_Factory treasureHuntMapperFactory = TreasureHuntMapper_Factory.create();
        treasureHuntRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(treasureHuntRemoteSourceProvider,
                this.connectivityProvider, treasureHuntMapperFactory, 19));
        Provider2 treasureHuntStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.TREASURE_HUNT_STATE);
        // Treasure hunt state is paired with preferences. The remote repository comes from the
        // games API, and both go into treasureHub.
        Provider2 treasureHuntStateSourceProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(treasureHuntStateProvider,
                preferencesProvider, 8));
        // treasureHub feeds both the treasure hunt mediator and treasureHuntManagerProvider.
        treasureHub = SingleCheckProvider.ensureScoped(new ServiceProvider(treasureHuntRemoteRepositoryProvider,
                treasureHuntStateSourceProvider, 21));
        melriZoMediatorProvider = SingleCheckProvider.ensureScoped(MelriZoMediatorImpl_Factory.create(settingsStoreProvider, preferencesProvider,
                treasureHub, featureToggles, dispatcherProvider));
        // Content uses ExchangeTypeProvider and ExchangeServiceFactory number 1. The market chain
        // further down uses number 0 of the same pair.
        Provider2 contentEndpointProvider = SingleCheckProvider.ensureScoped(new ExchangeTypeProvider(contentModule, 1));
        Provider2 contentApiProvider = SingleCheckProvider.ensureScoped(new ExchangeServiceFactory(contentModule, apiClientProvider,
                contentEndpointProvider, 1));
        contentRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(contentModule, contentApiProvider, 6));
        marketStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.MARKET_STATE);
        marketEventsProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.MARKET_EVENTS);
        // The crypto mediator's only input is the crypto currency repository.
        cryptoMediator = SingleCheckProvider.ensureScoped(CryptoCurrencyMediatorImpl_Factory.create(
                cryptoCurrencyRepositoryProvider));
        challengeApiProvider = SingleCheckProvider.ensureScoped(new ChallengeServiceFactory(challengeModule, apiClientProvider,
                gamesEndpointProvider, 0));
        challengeRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(challengeModule, challengeApiProvider, 20));
        // A second source over the games API (ProviderFactory 25). The challenge remote repository
        // joins it with the challenge API source.
        Provider2 challengeProgressSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(challengeModule,
                gamesApiProvider, 25));
        ChallengeMapper_Factory challengeMapperFactory = ChallengeMapper_Factory.create();
        challengeRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(challengeRemoteSourceProvider,
                challengeProgressSourceProvider, challengeMapperFactory, 16));
        Provider2 challengeStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.CHALLENGE_STATE);
        ChallengeMapper_Factory cachedChallengeMapperFactory = ChallengeMapper_Factory.create();
        // The inner app.suspend.ServiceFactory 25 is wrapped inline and kept in no field. Only the
        // challenge mediator reaches it.
        challengeMediatorProvider = SingleCheckProvider.ensureScoped(ChallengeMediatorImpl_Factory.create(dispatcherProvider,
                SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(challengeRemoteRepositoryProvider, challengeStateProvider,
                        cachedChallengeMapperFactory, this.connectivityProvider, errorHandlerProvider,
                        preferencesProvider, 25)),
                currencyRepositoryProvider, cryptoCurrencyRepositoryProvider));
        // Stories read the transaction remote source through ProviderSwitchFactory 6. The
        // ServiceProvider 19 on the following lines wraps it again, also with connectivity.
        Provider2 storiesRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(transactionRemoteSourceProvider,
                this.connectivityProvider, 6));
        storiesMediatorProvider = SingleCheckProvider.ensureScoped(StoriesMediatorImpl_Factory.create(
                SingleCheckProvider.ensureScoped(new ServiceProvider(storiesRemoteSourceProvider, this.connectivityProvider, 19))));
        userPropertiesTrackerProvider = SingleCheckProvider.ensureScoped(new ApiFactory(analyticsManagerProvider, 22));
        notificationChannelsProvider = SingleCheckProvider.ensureScoped(notifications.NotificationDefaults.CHANNELS);
        // challengeApiProvider feeds two sources: index 20 for the challenge remote source above
        // and index 0 here for rewards.
        Provider2 challengeRewardSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(challengeModule,
                challengeApiProvider, 0));
        // Same class and number as authUseCaseProvider (app.rates2.ServiceFactory 11), but over
        // the challenge reward source.
        Provider2 challengeRewardUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(challengeRewardSourceProvider, 11));
        challengeRewardRepositoryProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(challengeRewardUseCaseProvider,
                profileRepositoryProvider, 17));
        appInfoProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(contextProvider, 25));
        // ServiceProvider 2 over treasureHub and the treasure hunt mediator. getPaymentsRepository
        // returns this provider.
        treasureHuntManagerProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(treasureHub,
                melriZoMediatorProvider, 2));
        PaymentsMapper_Factory paymentsMapperFactory = PaymentsMapper_Factory.create();
        // The payments remote repository comes from the transaction remote source and a payments
        // mapper. paymentsRepositoryProvider joins it with the preferences and error handler.
        Provider2 paymentsRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(transactionRemoteSourceProvider,
                paymentsMapperFactory, 29));
        paymentsRepositoryProvider = SingleCheckProvider.ensureScoped(new DependencyFactory(paymentsRemoteRepositoryProvider,
                preferencesProvider, errorHandlerProvider, 12));
        int setFactoryConstant = SetFactory.DEFAULT_SIZE;
        // The set has one individual provider and an empty list of collection providers.
        // SetFactory's list capacity is sized for that one entry.
        List initializerProviders = new ArrayList<>(1);
        List initializerCollectionProviders = Collections.EMPTY_LIST;
        initializerProviders.add(initializers.InitializerDefaults.MAIN);
        SetFactory initializerSet = new SetFactory(initializerProviders, initializerCollectionProviders);
        // The initializer runner takes initializerModule and the one-element set.
        initializerRunnerProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(initializerModule, initializerSet, 15));
        // countryApiProvider with number 10. The ratesFeed lambda below casts what it yields to
        // RestrictedOperationApi.
        Provider2 serverStatusSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(countryModule, countryApiProvider, 10));
        // The same inline pattern as in authRepositoryProvider, ServiceFactory 4 over
        // ProviderFactory 24, but on countryModule and the country API.
        serverStatusCheckerProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(new ProviderFactory(countryModule, countryApiProvider, 24), 4));
        // The mediator level's reads (MediatorComponent, CoreProviders), built from the providers above:
        // ratesFeed the restricted-operation source over that API (AppServiceFactory 24's cast),
        // referralSource the Gson the JWT mapper takes too (HistoryMapper_Factory's), localStorage the
        // history DAO (ProviderFactory 10: dao6, ServiceProvider 27's cast), userAgent the network cache
        // holder over ServiceFactory 3's ClosedFlag (AppServiceFactory 28's cast), paymentsHub the payment
        // options over the payment repository (ServiceProvider 28, MediatorFactory's payment methods),
        // endpointHolder the device id provider (ProviderFactory 4) the support interactor reads.
        ratesFeed = SingleCheckProvider.ensureScoped(() -> new RestrictedOperationRepositoryImpl((RestrictedOperationApi) serverStatusSourceProvider.get()));
        // An alias: referralSource is the JWT parser provider object itself, so both names return
        // whatever that one provider returns.
        referralSource = jwtParserProvider;
        // Same inputs as settingsDaoProvider (daoModule, the database and 10). The two are still
        // separate wrapped provider objects.
        localStorage = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 10));
        // The ServiceFactory 3 is created and resolved inside the lambda on first get. No other
        // binding shares it.
        userAgent = SingleCheckProvider.ensureScoped(() -> new NetworkCacheHolder((ClosedFlag) new app.state4.lambda.ServiceFactory(3).get()));
        // Same inputs as transactionHistorySourceProvider, ServiceProvider 28 over the transaction
        // source and preferences, but a separate wrapped object.
        Provider2 paymentOptionsSourceProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(transactionRemoteSourceProvider, preferencesProvider, 28));
        // paymentsHub wraps what that source yields in a PasswordSourceWrapper, cast to
        // PasswordSource on first get.
        paymentsHub = SingleCheckProvider.ensureScoped(() -> new PasswordSourceWrapper((PasswordSource) paymentOptionsSourceProvider.get()));
        // ProviderFactory number 4 over the context, but on networkModule. deviceInfoProvider uses
        // number 4 on appModule.
        endpointHolder = SingleCheckProvider.ensureScoped(new ProviderFactory(networkModule, contextProvider, 4));
        // The graph's persistent preferences and profile repository, which the mediator level reads as
        // repository and transactionMediator (NotificationProviders and MediatorProviders read them by these names).
        repository = settingsStoreProvider;
        transactionMediator = profileRepositoryProvider;
        settingsDaoProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(daoModule, databaseProvider, 10));
        Provider2 promoStateProvider = SingleCheckProvider.ensureScoped(config.ConfigDefaults.PROMO_STATE);
        // A ServiceFactory with number 7 over a promo state constant.
        promoUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(promoStateProvider, 7));
        Provider2 bonusEndpointProvider = SingleCheckProvider.ensureScoped(new SwitchingFactory(20, bonusModule));
        Provider2 bonusApiProvider = SingleCheckProvider.ensureScoped(new api.ApiServiceFactory(bonusModule, apiClientProvider, bonusEndpointProvider, 9));
        Provider2 bonusRemoteSourceProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(bonusModule, bonusApiProvider, 28));
        Provider2 bonusUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(bonusRemoteSourceProvider, 6));
        // The bonus chain follows the generic endpoint and API pattern, then a remote source, a
        // use case and finally AppServiceFactory 29.
        bonusManagerProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(bonusUseCaseProvider, 29));
        // ServiceProvider 14 (the asset interactor) pairs the crypto asset DAO with the currency DAO.
        registrationUseCaseProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(cryptoCurrencyDaoProvider,
                currencyDaoProvider, 14));
        systemServicesProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(contextProvider, 22));
        DelegateProvider sessionAuthDelegate = this.authMediatorDelegate;
        // Same five inputs as getAuthOnlyInteractor further down. Only the trailing number
        // differs: 7 here and 5 there.
        loginFlowProvider = SingleCheckProvider.ensureScoped(new app.factory.ServiceFactory(fiatWalletStore, sessionAuthDelegate,
                sessionAuthDelegate, profileMediatorProvider, transactionOnHoldMediatorProvider, 7));
        // A third source over the games API, this time on referralModule with AppServiceFactory
        // 17.
        Provider2 referralRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(referralModule, gamesApiProvider, 17));
        ReferralProgramMapper_Factory referralProgramMapperFactory = ReferralProgramMapper_Factory.create();
        Provider2 referralRemoteRepositoryProvider = SingleCheckProvider.ensureScoped(new ProviderSwitchFactory(referralRemoteSourceProvider,
                referralProgramMapperFactory, 5));
        this.referralRepositoryProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(referralRemoteRepositoryProvider,
                profileRepositoryProvider, 18));
        Provider2 profileMediator = profileMediatorProvider;
        DelegateProvider mediatorAuthDelegate = this.authMediatorDelegate;
        // The profile mediator and the delegate each appear twice among the six inputs, in the
        // same slots that signUpFlow's factory expects.
        signUpFlowProvider = SingleCheckProvider.ensureScoped(new app.suspend.ServiceFactory(profileMediator, mediatorAuthDelegate,
                fiatWalletStore, mediatorAuthDelegate, profileMediator, transactionOnHoldMediatorProvider, 5));
        Provider2 transactionHistorySourceProvider = SingleCheckProvider.ensureScoped(new ServiceProvider(transactionRemoteSourceProvider,
                preferencesProvider, 28));
        // A ServiceFactory with number 0 over the transaction history source.
        transactionHistoryUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(transactionHistorySourceProvider, 0));
        // ApiFactory 10 over the application scope.
        backgroundWorkerProvider = SingleCheckProvider.ensureScoped(new ApiFactory(applicationScopeProvider, 10));
        Provider2 marketEndpointProvider = SingleCheckProvider.ensureScoped(new ExchangeTypeProvider(contentModule, 0));
        Provider2 marketApiProvider = SingleCheckProvider.ensureScoped(new ExchangeServiceFactory(contentModule, apiClientProvider,
                marketEndpointProvider, 0));
        Provider2 marketRemoteSourceProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(contentModule, marketApiProvider, 7));
        Provider2 marketUseCaseProvider = SingleCheckProvider.ensureScoped(new app.rates2.ServiceFactory(marketRemoteSourceProvider, 5));
        // The market chain mirrors content: a type provider and service pair with number 0, then a
        // source, a use case and AppServiceFactory 27.
        marketManagerProvider = SingleCheckProvider.ensureScoped(new AppServiceFactory(marketUseCaseProvider, 27));
        // The screens' error reports flow, over the application scope (ApiFactory 19's cast), like loggerProvider.
        analyticsSessionProvider = SingleCheckProvider.ensureScoped(new ApiFactory(applicationScopeProvider, 19));
        // The ServiceProvider 20 over the auth remote repository and preferences is wrapped inline
        // and kept in no field.
        sumsubMediatorProvider = SingleCheckProvider.ensureScoped(SumsubMediatorImpl_Factory.create(
                SingleCheckProvider.ensureScoped(new ServiceProvider(authRemoteRepositoryProvider, preferencesProvider, 20))));
        // The only binding built on supportModule.
        this.supportProvider = SingleCheckProvider.ensureScoped(new ProviderFactory(supportModule, contextProvider, 18));
        // The input validator (e-mail, one-time code, passcode) that the sign-up and password steps
        // take as their ValidationManager.
        this.pushSettings = SingleCheckProvider.ensureScoped(new app.state4.lambda.ServiceFactory(16));
        // The shared state of the sell flow's crypto currency, kept for the application's scope.
        this.endpointCache = SingleCheckProvider.ensureScoped(new Provider2() {
            @Override
            public Object get() {
                return new app.sharedstate.CryptoStateHolder((ScopeHolder) applicationScopeProvider.get());
            }
        });
        // The app's locale as the screens format with it (a CacheStore), from the profile mediator.
        this.mediatorSwitch = SingleCheckProvider.ensureScoped(new Provider2() {
            @Override
            public Object get() {
                // Casts the profile mediator to ProfileMediator on first get, and builds the
                // locale use case from it.
                return new app.usecases.VengaLocaleUseCase((com.jalronex.domain.mediators.ProfileMediator) profileMediatorProvider.get());
            }
        });
        // The shared state of the buy flow, one for the application.
        this.appVersion = SingleCheckProvider.ensureScoped(new Provider2() {
            @Override
            public Object get() {
                // Takes no inputs. Note that this field, appVersion, is distinct from
                // appVersionProvider.
                return new app.sharedstate.BuyCryptoStateHolder();
            }
        });
        // An alias of authApiProvider, so walletFlow and authApiProvider return what the same
        // provider returns.
        this.walletFlow = authApiProvider;
        this.profileSession = SingleCheckProvider.ensureScoped(new Provider2() {
            @Override
            public Object get() {
                // Casts what authApiProvider yields to Retrofit and calls create, which builds an
                // implementation of the AmlPasswordApi interface.
                return ((retrofit2.Retrofit) authApiProvider.get()).create(api.AmlPasswordApi.class);
            }
        });
        // An alias of preferencesProvider, not a separate provider.
        otpStore = preferencesProvider;
        // Nine providers plus the number 7. The delegate is passed twice, in the second and
        // seventh slots.
        sessionCookieStore = SingleCheckProvider.ensureScoped(new app.interactors.MediatorFactory(fiatWalletStore, authMediatorDelegate,
                paymentsRepositoryProvider, paymentsHub, featureToggles, walletService, authMediatorDelegate, profileMediatorProvider,
                transactionOnHoldMediatorProvider, 7));
    }

    /**
     * Each get() resolves its binding, and through it everything that binding needs. The startup
     * manager is resolved first, then sessionHolder, which links to the auth mediator through the
     * delegate.
     */
    public final void inject(Object target) {
        // A ClassCastException follows if the target is not an App.
        App app = (App) target;
        app.appIconManager = (AppIconManager) startupManagerProvider.get();
        app.appLifecycleHook = (ConnectionManager) sessionHolder.get();
        app.appStateHolder = (FeatureToggleRepository) featureToggles.get();
        app.appSettings = (CryptoCurrencyRepository) cryptoCurrencyRepositoryProvider.get();
        app.applicationScope = (ScopeHolder) applicationScopeProvider.get();
    }

    // The graph API (rule 18). The feature levels are the holders under AppComponentHolder, each
    // building its component from this graph on first use: these accessors lead the screens'
    // factories there. providers() and featureComponents() are the main level (MainComponentHolder,
    // whose component is the mediator graph); mediators() its MediatorProviders level;
    // parentComponent() the auth level's component (ParentState).

    public final app.di4.MainComponentHolder providers() {
        // Goes through the AppComponentHolder singleton, not through this object's fields, so it
        // depends on that holder's current instance.
        return app.component.AppComponentHolder.INSTANCE.getInstance().getWalletComponent();
    }

    public final app.di4.MainComponentHolder featureComponents() {
        // Returns the same result as providers().
        return providers();
    }

    public final navigationstate.NavigationStateMapper mediators() {
        // Asks the holder's wallet component for its navigation state mapper on every call.
        return providers().getNavigationStateMapper();
    }

    public final Object parentComponent() {
        // Goes through the same singleton's transaction component and returns its component as a
        // plain Object.
        return app.component.AppComponentHolder.INSTANCE.getInstance().getTransactionComponent().getComponent();
    }

    /** The screen analytics and the analytics session, under the names the factories read. */
    public final Provider2<app.analytics2.ScreenViewAnalyticsManager> getAnalyticsSink() {
        // Returns the screen tracker field as is. The other accessors here likewise return
        // existing providers under another name.
        return screenTrackerProvider;
    }

    public final Provider2<app.analytics2.EventFlowHolder> getEndpointConfig() {
        return analyticsSessionProvider;
    }

    /** The dispatchers, under the name the account and provider levels read. */
    public final Provider2<app.dispatchers.AppDispatchers> getCurrencyApi() {
        // getBackgroundDi returns this same provider.
        return dispatcherProvider;
    }

    /**
     * Null until melriZoFeature() first runs. It is guarded by the component's monitor.
     */
    private MelriZoFeatureHolder melriZoFeature;

    /** The treasure hunt screens' level (MelriZoComponent), built over this graph on first use. */
    public final synchronized MelriZoFeatureHolder melriZoFeature() {
        // Because the method is synchronized on this component, two threads calling it together
        // still create only one holder.
        if (melriZoFeature == null) {
            melriZoFeature = new MelriZoFeatureHolder(this);
        }
        return melriZoFeature;
    }

    /** The treasure hunt's mediator, under the name the hunt screens read it. */
    public final Provider2<com.jalronex.domain.mediators.MelriZoMediator> getMelriZoMediator() {
        return melriZoMediatorProvider;
    }

    /**
     * The treasure hunt's tio catcher (TreasureHuntCatcher), under the name the screens' factories
     * read it when they hand their view models a CatchTioManager.
     */
    public final Provider2<app.selnerio.CatchTioManager> getPaymentsRepository() {
        return treasureHuntManagerProvider;
    }

    /**
     * Set on first call to providerHolderM() under the component's monitor.
     */
    private Provider2<ProviderHolderM> providerHolderM;

    /**
     * The app-level providers ProviderHolderM builds from this graph alone (the sign-in and e-mail
     * validation steps' interactors), built once on first use.
     */
    public final synchronized Provider2<ProviderHolderM> providerHolderM() {
        if (providerHolderM == null) {
            final AppComponent graph = this;
            // The wrapped provider builds a ProviderHolderM over this graph when get() is called.
            // The method hands back the provider itself.
            providerHolderM = SingleCheckProvider.ensureScoped(new Provider2<ProviderHolderM>() {
                @Override
                public ProviderHolderM get() {
                    return new ProviderHolderM(graph);
                }
            });
        }
        return providerHolderM;
    }

    /**
     * Set on first call to getAuthOnlyInteractor() under the component's monitor.
     */
    private Provider2<app.interactors.AuthOnlyInteractor> authOnlyInteractor;

    /**
     * The passcode screens' interactor (app.factory.ServiceFactory 5: AuthOnlyInteractor over the
     * graph's meta repository and auth mediator, with the mediators set as its siblings set them).
     */
    public final synchronized Provider2<app.interactors.AuthOnlyInteractor> getAuthOnlyInteractor() {
        if (authOnlyInteractor == null) {
            // Reads the fields built in the constructor, so it must run after construction. Its
            // inputs match loginFlowProvider's, with number 5 instead of 7.
            authOnlyInteractor = SingleCheckProvider.ensureScoped(new app.factory.ServiceFactory(fiatWalletStore,
                    authMediatorDelegate, authMediatorDelegate, profileMediatorProvider, transactionOnHoldMediatorProvider, 5));
        }
        return authOnlyInteractor;
    }


    /** The dispatchers and the analytics session, under the names the sign-in start step reads them. */
    public final Provider2<app.dispatchers.AppDispatchers> getBackgroundDi() {
        // Returns the same provider as getCurrencyApi.
        return dispatcherProvider;
    }

    public final Provider2<app.analytics2.EventFlowHolder> getErrorManagerProvider() {
        // Returns the same provider as getEndpointConfig.
        return analyticsSessionProvider;
    }
}
