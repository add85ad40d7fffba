package app.di;

import core.ChainFactory;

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

import usecases.UseCaseFactory;

import mapping.MappedSourceFactory;

public final class AppComponent {
    public final AppComponent self = this;
    public final kn.f_2 contextProvider;
    public final kn.f_2 serializerProvider;
    public final kn.f_2 settingsStoreProvider;
    public final kn.f_2 startupManagerProvider;
    public final kn.f_2 databaseProvider;
    public final kn.f_2 jwtParserProvider;
    public final kn.f_2 jwtTokenProvider;
    public final kn.b_2 authMediatorDelegate;
    public final core.LinkedFactory authenticatorFactory;
    public final kn.f_2 preferencesProvider;
    public final kn.f_2 deviceInfoProvider;
    public final kn.f_2 clientInfoProvider;
    public final builders.FiveDependencyFactory headerInterceptorFactory;
    public final kn.f_2 connectivityProvider;
    public final kn.f_2 baseUrlProvider;
    public final kn.f_2 refreshRetrofitProvider;
    public final common.TripleFactory tokenRefreshInterceptorFactory;
    public final kn.f_2 logLevelProvider;
    public final kn.f_2 applicationScopeProvider;
    public final kn.f_2 loggerProvider;
    public final storage.PairFactory loggingInterceptorFactory;
    public final kn.f_2 inspectorProvider;
    public final kn.f_2 debugInterceptorProvider;
    public final kn.f_2 apiClientProvider;
    public final kn.f_2 authApiProvider;
    public final kn.f_2 authRemoteSourceProvider;
    public final kn.f_2 otpApiProvider;
    public final kn.f_2 otpRemoteSourceProvider;
    public final kn.f_2 passwordRemoteSourceProvider;
    public final kn.f_2 registrationRemoteSourceProvider;
    public final kn.f_2 authRemoteRepositoryProvider;
    public final kn.f_2 authUseCaseProvider;
    public final kn.f_2 authStateProvider;
    public final kn.f_2 userStorageProvider;
    public final kn.f_2 userSessionProvider;
    public final kn.f_2 verificationUseCaseProvider;
    public final kn.f_2 settingsRemoteSourceProvider;
    public final kn.f_2 localeProvider;
    public final kn.f_2 settingsRepositoryProvider;
    public final kn.f_2 dispatcherProvider;
    public final kn.f_2 countryEndpointProvider;
    public final kn.f_2 countryApiProvider;
    public final kn.f_2 countryRemoteSourceProvider;
    public final kn.f_2 countryRepositoryProvider;
    public final kn.f_2 errorHandlerProvider;
    public final kn.f_2 userStateProvider;
    public final kn.f_2 profileApiProvider;
    public final kn.f_2 profileRemoteSourceProvider;
    public final kn.f_2 profileRemoteRepositoryProvider;
    public final kn.f_2 profileInfoLocalSourceProvider;
    public final kn.f_2 profileLocalSourceProvider;
    public final kn.f_2 countryLocalSourceProvider;
    public final kn.f_2 userIdentityProvider;
    public final kn.f_2 accountRepositoryProvider;
    public final kn.f_2 countryUseCaseProvider;
    public final kn.f_2 profileRepositoryProvider;
    public final kn.f_2 authEventsProvider;
    public final kn.f_2 authRepositoryProvider;
    public final kn.f_2 sessionEventsProvider;
    public final kn.f_2 trackerProvider;
    public final kn.f_2 sessionStorageProvider;
    public final kn.f_2 cacheStorageProvider;
    public final kn.f_2 logoutEventsProvider;
    public final kn.f_2 deviceIdProvider;
    public final kn.f_2 sessionTimeoutProvider;
    public final kn.f_2 backgroundScopeProvider;
    public final kn.f_2 pushTokenProvider;
    public final kn.f_2 deviceStorageProvider;
    public final kn.f_2 sessionManagerProvider;
    public final kn.f_2 featureToggleRemoteSourceProvider;
    public final kn.f_2 defaultTogglesProvider;
    public final kn.f_2 featureToggleRemoteRepositoryProvider;
    public final kn.f_2 featureToggleRepositoryProvider;
    public final kn.f_2 cryptoCurrencyRepositoryProvider;
    public final kn.f_2 serverStatusUseCaseProvider;
    public final kn.f_2 securityRepositoryProvider;
    public final kn.f_2 phoneLocalSourceProvider;
    public final kn.f_2 phoneRepositoryProvider;
    public final kn.f_2 profileMediatorProvider;
    public final kn.f_2 transactionEndpointProvider;
    public final kn.f_2 transactionRemoteSourceProvider;
    public final kn.f_2 transactionRemoteRepositoryProvider;
    public final kn.f_2 transactionLocalSourceProvider;
    public final kn.f_2 transactionRepositoryProvider;
    public final kn.f_2 transferStateProvider;
    public final kn.f_2 transferRemoteRepositoryProvider;
    public final kn.f_2 transferRepositoryProvider;
    public final kn.f_2 walletLocalRepositoryProvider;
    public final kn.f_2 eventsEndpointProvider;
    public final kn.f_2 eventsRemoteSourceProvider;
    public final kn.f_2 eventsRepositoryProvider;
    public final kn.f_2 walletRepositoryProvider;
    public final kn.f_2 currencyRemoteRepositoryProvider;
    public final kn.f_2 currencyLocalRepositoryProvider;
    public final kn.f_2 currencyRepositoryProvider;
    public final kn.f_2 transactionOnHoldMediatorProvider;
    public final kn.f_2 authFlowProvider;
    public final kn.f_2 fiatWalletLocalRepositoryProvider;
    public final kn.f_2 fiatStateProvider;
    public final kn.f_2 fiatEventsProvider;
    public final kn.f_2 fiatRepositoryProvider;
    public final kn.f_2 fiatWalletMediatorProvider;
    public final kn.f_2 rateRemoteSourceProvider;
    public final kn.f_2 rateRemoteRepositoryProvider;
    public final kn.f_2 rateLocalRepositoryProvider;
    public final kn.f_2 rateRepositoryProvider;
    public final kn.f_2 rateMediatorProvider;
    public final config.ConfigFactory customerIoTrackerFactory;
    public final common.SingleFactory facebookTrackerFactory;
    public final common.SingleFactory appsflyerTrackerFactory;
    public final common.SingleFactory firebaseTrackerFactory;
    public final kn.e_2 analyticsTrackersFactory;
    public final kn.f_2 currencyMediatorProvider;
    public final kn.f_2 appVersionProvider;
    public final kn.f_2 walletMediatorProvider;
    public final common.TripleFactory analyticsManagerFactory;
    public final kn.f_2 analyticsManagerProvider;
    public final kn.f_2 eventTrackerProvider;
    public final kn.f_2 screenTrackerProvider;
    public final kn.f_2 reporterProvider;
    public final kn.f_2 fiatAnalyticsProvider;
    public final kn.f_2 featureToggleMediatorProvider;
    public final kn.f_2 consentRemoteSourceProvider;
    public final kn.f_2 consentRepositoryProvider;
    public final kn.f_2 logoutHandlerProvider;
    public final kn.f_2 consentStorageProvider;
    public final kn.f_2 consentManagerProvider;
    public final kn.f_2 consentMediatorProvider;
    public final kn.f_2 gamesEndpointProvider;
    public final kn.f_2 gamesApiProvider;
    public final kn.f_2 treasureHuntRemoteRepositoryProvider;
    public final kn.f_2 treasureHuntRepositoryProvider;
    public final kn.f_2 melriZoMediatorProvider;
    public final kn.f_2 contentRemoteSourceProvider;
    public final kn.f_2 marketStateProvider;
    public final kn.f_2 marketEventsProvider;
    public final kn.f_2 cryptoCurrencyMediatorProvider;
    public final kn.f_2 challengeApiProvider;
    public final kn.f_2 challengeRemoteSourceProvider;
    public final kn.f_2 challengeRemoteRepositoryProvider;
    public final kn.f_2 challengeMediatorProvider;
    public final kn.f_2 storiesMediatorProvider;
    public final kn.f_2 userPropertiesTrackerProvider;
    public final kn.f_2 notificationChannelsProvider;
    public final kn.f_2 challengeRewardRepositoryProvider;
    public final kn.f_2 appInfoProvider;
    public final kn.f_2 treasureHuntManagerProvider;
    public final kn.f_2 paymentsRepositoryProvider;
    public final kn.f_2 initializerRunnerProvider;
    public final kn.f_2 serverStatusCheckerProvider;
    public final kn.f_2 settingsDaoProvider;
    public final kn.f_2 promoUseCaseProvider;
    public final kn.f_2 bonusManagerProvider;
    public final kn.f_2 registrationUseCaseProvider;
    public final kn.f_2 systemServicesProvider;
    public final kn.f_2 loginFlowProvider;
    public final kn.f_2 referralRepositoryProvider;
    public final kn.f_2 signUpFlowProvider;
    public final kn.f_2 transactionHistoryUseCaseProvider;
    public final kn.f_2 backgroundWorkerProvider;
    public final kn.f_2 marketManagerProvider;
    public final kn.f_2 analyticsSessionProvider;
    public final kn.f_2 sumsubMediatorProvider;
    public final kn.f_2 supportProvider;

    /**
     * Most module parameters share a type with four or five others (five AppModule, five
     * DataModule, five StorageModule, four each of ServiceModule, RemoteModule and FeatureModule),
     * so a caller that swaps two of them still compiles but wires every binding from that module
     * to the wrong source. app is bound at the top and is also the only type inject accepts.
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
        // Statements run in dependency order: each provider is built only after every provider it
        // takes. Moving a line above one of its inputs either fails to compile, where the input is
        // a blank final read by simple name, or passes null, where it is read as this.field before
        // assignment.
        kn.d_2 appInstanceProvider = kn.d_2.a(app);
        contextProvider = kn.c_2.b(new core.ContextFactory(appModule, appInstanceProvider, 17));
        this.serializerProvider = kn.c_2.b(serialization.SerializerFactory.INSTANCE);
        // Stores built from contextProvider and serializerProvider differ only by the trailing
        // index: 3 user storage, 4 settings store, 5 preferences, 6 session storage, 7 device
        // storage, 8 cache storage. The index alone tells them apart, so copying one of these
        // lines for a new store needs an index not already used here.
        settingsStoreProvider = kn.c_2.b(new storage.PairFactory(contextProvider, this.serializerProvider, 4));
        // Kept as a local because only startupManagerProvider takes it. It reads
        // settingsStoreProvider, so it must come after that line.
        storage.PairFactory startupStorageFactory = new storage.PairFactory(contextProvider, settingsStoreProvider, 1);
        startupManagerProvider = kn.c_2.b(new common.ModuleFactory(startupModule, startupStorageFactory, 16));
        databaseProvider = kn.c_2.b(new local.ModuleSourceFactory(databaseModule, contextProvider, 17));
        // jwtParserProvider feeds both the JWT mapper below and tokenRefreshInterceptorFactory, so
        // it is built before either.
        jwtParserProvider = kn.c_2.b(new remote.ClientConfigFactory(networkModule, 0));
        JwtMapper_Factory jwtMapperFactory = JwtMapper_Factory.create(jwtParserProvider);
        jwtTokenProvider = kn.c_2.b(new remote.RemoteSourceFactory(jwtMapperFactory, 23));
        // The auth mediator cannot be built yet. Its factory needs authRepositoryProvider, which
        // reaches authRemoteRepositoryProvider, then authRemoteSourceProvider, authApiProvider,
        // apiClientProvider, httpClientProvider and finally authenticatorFactory. This delegate is
        // created empty to close that loop. Every binding built before the link further down holds
        // the delegate while its a field is still null.
        this.authMediatorDelegate = new kn.b_2();
        // The authenticator gets the delegate, not the mediator, because of the loop described
        // above.
        authenticatorFactory = new core.LinkedFactory(jwtTokenProvider, this.authMediatorDelegate, 9);
        preferencesProvider = kn.c_2.b(new storage.PairFactory(contextProvider, this.serializerProvider, 5));
        deviceInfoProvider = kn.c_2.b(new local.ModuleSourceFactory(appModule, contextProvider, 4));
        clientInfoProvider = kn.c_2.b(client.ClientDefaults.CLIENT_INFO);
        kn.f_2 prefs = preferencesProvider;
        // preferencesProvider fills both the second and the third slot, so both receive the same
        // provider.
        headerInterceptorFactory = new builders.FiveDependencyFactory(jwtTokenProvider, prefs, prefs, deviceInfoProvider,
                clientInfoProvider, 13);
        this.connectivityProvider = kn.c_2.b(new remote.RemoteSourceFactory(coreModule, contextProvider, 19));
        baseUrlProvider = kn.c_2.b(new remote.IndexedConfigFactory(0, networkModule));
        // The refresh path gets its own Retrofit built from baseUrlProvider instead of using
        // apiClientProvider. apiClientProvider depends on httpClientProvider, which takes
        // tokenRefreshInterceptorFactory. Routing the refresh API through it would make the
        // interceptor depend on itself.
        refreshRetrofitProvider = kn.c_2.b(new remote.RemoteSourceFactory(tokenModule, baseUrlProvider, 3));
        kn.f_2 refreshConverterProvider = kn.c_2.b(new common.ModuleFactory(24, tokenModule));
        // The refresh API also reads settingsStoreProvider, so the settings store must exist
        // before the token chain.
        kn.f_2 refreshApiProvider = kn.c_2.b(new ChainFactory(tokenModule, settingsStoreProvider, refreshRetrofitProvider,
                refreshConverterProvider, 8));
        kn.f_2 refreshTokenSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(tokenModule, refreshApiProvider, 2));
        // The inputs are connectivity, the refresh-token source and the JWT parser. None of them
        // depends on httpClientProvider, and that is what lets this interceptor be handed to the
        // client below.
        tokenRefreshInterceptorFactory = new common.TripleFactory(this.connectivityProvider, refreshTokenSourceProvider,
                jwtParserProvider, 11);
        logLevelProvider = kn.c_2.b(config.ConfigDefaults.LOG_LEVEL);
        applicationScopeProvider = kn.c_2.b(new remote.IndexedConfigFactory(1, coreModule));
        loggerProvider = kn.c_2.b(new common.SingleFactory(applicationScopeProvider, 17));
        loggingInterceptorFactory = new storage.PairFactory(logLevelProvider, loggerProvider, 13);
        inspectorProvider = kn.c_2.b(tools.ToolDefaults.INSPECTOR);
        debugInterceptorProvider = kn.c_2.b(new core.LinkedFactory(networkModule, inspectorProvider, 11));
        kn.f_2 timeoutConfigProvider = kn.c_2.b(new config.ConfigFactory(29, networkModule));
        // All four interceptor and authenticator factories, the debug interceptor, baseUrlProvider
        // and the timeout config must be assigned above this line. The authenticator only holds
        // the delegate at this point, which is what lets the client exist before the auth
        // mediator.
        kn.f_2 httpClientProvider = kn.c_2.b(new graph.MultiDependencyFactory(networkModule, authenticatorFactory,
                headerInterceptorFactory, tokenRefreshInterceptorFactory, loggingInterceptorFactory,
                debugInterceptorProvider, baseUrlProvider, timeoutConfigProvider, 24));
        // Every ...ApiProvider below takes this client, so all of them share the interceptor stack
        // built above.
        apiClientProvider = kn.c_2.b(new api.ApiServiceFactory(networkModule, settingsStoreProvider, httpClientProvider, 6));
        // AuthEndpointFactory and AuthApiFactory are paired by index: 0 auth, 1 OTP, 2 password.
        // Each API must be given the endpoint with its own index. Pairing them crosswise compiles
        // but sends calls to the other endpoint.
        kn.f_2 authEndpointProvider = kn.c_2.b(new remote.AuthEndpointFactory(authModule, 0));
        authApiProvider = kn.c_2.b(new remote.AuthApiFactory(authModule, apiClientProvider, authEndpointProvider, 0));
        // authApiProvider feeds two sources: index 25 here and index 24 for
        // authTokenSourceProvider further down.
        authRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(authModule, authApiProvider, 25));
        kn.f_2 otpEndpointProvider = kn.c_2.b(new remote.AuthEndpointFactory(authModule, 1));
        otpApiProvider = kn.c_2.b(new remote.AuthApiFactory(authModule, apiClientProvider, otpEndpointProvider, 1));
        otpRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(authModule, otpApiProvider, 26));
        kn.f_2 passwordEndpointProvider = kn.c_2.b(new remote.AuthEndpointFactory(authModule, 2));
        kn.f_2 passwordApiProvider = kn.c_2.b(new remote.AuthApiFactory(authModule, apiClientProvider,
                passwordEndpointProvider, 2));
        passwordRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(authModule, passwordApiProvider, 27));
        kn.f_2 registrationEndpointProvider = kn.c_2.b(new common.ModuleFactory(21, registrationModule));
        kn.f_2 registrationApiProvider = kn.c_2.b(new api.ApiServiceFactory(registrationModule, apiClientProvider,
                registrationEndpointProvider, 10));
        registrationRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(registrationModule,
                registrationApiProvider, 23));
        OtpMapper_Factory otpMapperFactory = OtpMapper_Factory.create();
        AuthMapper_Factory authMapperFactory = AuthMapper_Factory.create();
        PasswordMapper_Factory passwordMapperFactory = PasswordMapper_Factory.create();
        // The trailing 27 also appears on other factory classes. Indices are only meaningful
        // within one factory class.
        authRemoteRepositoryProvider = kn.c_2.b(new graph.MultiDependencyFactory(authRemoteSourceProvider,
                otpRemoteSourceProvider, passwordRemoteSourceProvider, registrationRemoteSourceProvider,
                otpMapperFactory, authMapperFactory, passwordMapperFactory, 27));
        kn.f_2 authTokenSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(authModule, authApiProvider, 24));
        authUseCaseProvider = kn.c_2.b(new UseCaseFactory(authTokenSourceProvider, 11));
        authStateProvider = kn.c_2.b(config.ConfigDefaults.AUTH_STATE);
        userStorageProvider = kn.c_2.b(new storage.PairFactory(contextProvider, this.serializerProvider, 3));
        // userSessionProvider takes authStateProvider and userStorageProvider, so both are built
        // on the lines just above.
        userSessionProvider = kn.c_2.b(new storage.PairFactory(authStateProvider, userStorageProvider, 22));
        kn.f_2 verificationEndpointProvider = kn.c_2.b(new common.ModuleFactory(17, verificationModule));
        kn.f_2 verificationApiProvider = kn.c_2.b(new api.ApiServiceFactory(verificationModule, apiClientProvider,
                verificationEndpointProvider, 5));
        kn.f_2 verificationRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(verificationModule,
                verificationApiProvider, 19));
        verificationUseCaseProvider = kn.c_2.b(new UseCaseFactory(verificationRemoteSourceProvider, 8));
        kn.f_2 settingsEndpointProvider = kn.c_2.b(new common.ModuleFactory(19, settingsModule));
        kn.f_2 settingsApiProvider = kn.c_2.b(new api.ApiServiceFactory(settingsModule, apiClientProvider,
                settingsEndpointProvider, 8));
        settingsRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(settingsModule, settingsApiProvider, 21));
        localeProvider = kn.c_2.b(new local.ModuleSourceFactory(appModule, contextProvider, 3));
        // Settings fall back to this default state alongside the remote source and the locale.
        kn.f_2 defaultSettingsStateProvider = kn.c_2.b(toggles.ToggleDefaults.DEFAULT_STATE);
        settingsRepositoryProvider = kn.c_2.b(new common.TripleFactory(settingsRemoteSourceProvider, localeProvider,
                defaultSettingsStateProvider, 14));
        dispatcherProvider = kn.c_2.b(new common.ModuleFactory(29, coreModule));
        // countryEndpointProvider is kept as a field because currencyRemoteRepositoryProvider
        // reads it again further down.
        countryEndpointProvider = kn.c_2.b(new common.ModuleFactory(26, countryModule));
        countryApiProvider = kn.c_2.b(new api.ApiServiceFactory(countryModule, apiClientProvider, countryEndpointProvider, 13));
        // countryApiProvider feeds three sources that differ only by index: 9 is this remote
        // source, 11 feeds countryUseCaseProvider, and 10 feeds serverStatusCheckerProvider near
        // the end.
        countryRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(countryModule, countryApiProvider, 9));
        CountryMapper_Factory countryMapperFactory = CountryMapper_Factory.create();
        PhoneMapper_Factory phoneMapperFactory = PhoneMapper_Factory.create();
        ServerStatusMapper_Factory serverStatusMapperFactory = ServerStatusMapper_Factory.create();
        // The country repository takes the phone and server-status mappers as well as the country
        // mapper, so all three create() calls come first.
        countryRepositoryProvider = kn.c_2.b(new builders.FiveDependencyFactory(dispatcherProvider,
                countryRemoteSourceProvider, countryMapperFactory, phoneMapperFactory, serverStatusMapperFactory, 17));
        errorHandlerProvider = kn.c_2.b(client.ClientDefaults.ERROR_HANDLER);
        userStateProvider = kn.c_2.b(config.ConfigDefaults.USER_STATE);
        kn.f_2 profileEndpointProvider = kn.c_2.b(new common.ModuleFactory(27, profileModule));
        profileApiProvider = kn.c_2.b(new api.ApiServiceFactory(profileModule, apiClientProvider, profileEndpointProvider, 14));
        profileRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(profileModule, profileApiProvider, 15));
        kn.f_2 profileInfoRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(profileModule,
                profileApiProvider, 14));
        ProfileMapper_Factory profileMapperFactory = ProfileMapper_Factory.create();
        ProfileInfoMapper_Factory profileInfoMapperFactory = ProfileInfoMapper_Factory.create();
        ExchangeMapper_Factory exchangeMapperFactory = ExchangeMapper_Factory.create();
        profileRemoteRepositoryProvider = kn.c_2.b(new builders.FiveDependencyFactory(profileRemoteSourceProvider,
                profileInfoRemoteSourceProvider, profileMapperFactory, profileInfoMapperFactory, exchangeMapperFactory, 18));
        // DAO bindings from databaseProvider differ only by index: 5 feature toggles, 6 country, 7
        // crypto currency, 8 currency, 9 fiat wallet, 10 settings, 11 phone, 12 profile info, 13
        // profile, 14 rate, 15 transaction, 16 wallet. Each local source must be given the DAO
        // with the matching index.
        kn.f_2 profileInfoDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 12));
        ProfileInfoMapper_Factory cachedProfileInfoMapperFactory = ProfileInfoMapper_Factory.create();
        // The local side makes its own mapper create() call rather than reusing the remote
        // repository's variable.
        profileInfoLocalSourceProvider = kn.c_2.b(new MappedSourceFactory(profileInfoDaoProvider,
                cachedProfileInfoMapperFactory, 1));
        kn.f_2 profileDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 13));
        ProfileMapper_Factory cachedProfileMapperFactory = ProfileMapper_Factory.create();
        profileLocalSourceProvider = kn.c_2.b(new MappedSourceFactory(profileDaoProvider, cachedProfileMapperFactory, 2));
        kn.f_2 countryDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 6));
        CountryMapper_Factory cachedCountryMapperFactory = CountryMapper_Factory.create();
        countryLocalSourceProvider = kn.c_2.b(new storage.PairFactory(countryDaoProvider, cachedCountryMapperFactory, 24));
        kn.f_2 encryptedStorageProvider = kn.c_2.b(new remote.RemoteSourceFactory(coreModule, settingsStoreProvider, 20));
        // userIdentityProvider reads jwtTokenProvider and preferencesProvider, so it depends on
        // the token chain built at the top. The account, transaction and currency repositories
        // below take it.
        userIdentityProvider = kn.c_2.b(new session.FourDependencyFactory(preferencesProvider, inspectorProvider,
                encryptedStorageProvider, jwtTokenProvider, 1));
        kn.f_2 walletEndpointConfigProvider = kn.c_2.b(new remote.ClientConfigFactory(networkModule, 1));
        WalletMapper_Factory walletMapperFactory = WalletMapper_Factory.create();
        ProfileMapper_Factory walletProfileMapperFactory = ProfileMapper_Factory.create();
        ProfileInfoMapper_Factory walletProfileInfoMapperFactory = ProfileInfoMapper_Factory.create();
        RateMapper_Factory walletRateMapperFactory = RateMapper_Factory.create();
        // walletEndpointConfigProvider comes from networkModule with index 1. jwtParserProvider
        // uses index 0 of the same factory class.
        accountRepositoryProvider = kn.c_2.b(new graph.MultiDependencyFactory(dispatcherProvider, userIdentityProvider,
                walletEndpointConfigProvider, walletMapperFactory, walletProfileMapperFactory,
                walletProfileInfoMapperFactory, walletRateMapperFactory, 28));
        kn.f_2 countryUseCaseSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(countryModule, countryApiProvider, 11));
        countryUseCaseProvider = kn.c_2.b(new UseCaseFactory(countryUseCaseSourceProvider, 13));
        kn.f_2 profileStateProvider = kn.c_2.b(config.ConfigDefaults.PROFILE_STATE);
        // Twelve inputs, with connectivity last. profileRepositoryProvider must be built before
        // authRepositoryProvider, which takes it as its tenth argument.
        profileRepositoryProvider = kn.c_2.b(new repository.RepositoryFactory(userStateProvider, preferencesProvider,
                errorHandlerProvider, profileRemoteRepositoryProvider, countryRepositoryProvider,
                profileInfoLocalSourceProvider, profileLocalSourceProvider, countryLocalSourceProvider,
                accountRepositoryProvider, countryUseCaseProvider, profileStateProvider, this.connectivityProvider, 3));
        authEventsProvider = kn.c_2.b(config.ConfigDefaults.AUTH_EVENTS);
        // This is the binding the auth mediator factory needs. Being built from
        // authRemoteRepositoryProvider is what ties it back to the HTTP client and forces the
        // delegate above.
        authRepositoryProvider = kn.c_2.b(new repository.RepositoryFactory(authRemoteRepositoryProvider,
                authUseCaseProvider, userSessionProvider, verificationUseCaseProvider, settingsRepositoryProvider,
                countryRepositoryProvider, errorHandlerProvider, this.connectivityProvider, preferencesProvider,
                profileRepositoryProvider, userStorageProvider, authEventsProvider, 2));
        sessionEventsProvider = kn.c_2.b(config.ConfigDefaults.SESSION_EVENTS);
        trackerProvider = kn.c_2.b(tools.ToolDefaults.TRACKER);
        sessionStorageProvider = kn.c_2.b(new storage.PairFactory(contextProvider, this.serializerProvider, 6));
        cacheStorageProvider = kn.c_2.b(new storage.PairFactory(contextProvider, this.serializerProvider, 8));
        logoutEventsProvider = kn.c_2.b(config.ConfigDefaults.LOGOUT_EVENTS);
        kn.f_2 deviceIdSourceProvider = kn.c_2.b(new core.LinkedFactory(appModule, contextProvider, 10));
        deviceIdProvider = kn.c_2.b(new common.SingleFactory(deviceIdSourceProvider, 20));
        sessionTimeoutProvider = kn.c_2.b(session.SessionDefaults.TIMEOUT);
        backgroundScopeProvider = kn.c_2.b(new common.SingleFactory(applicationScopeProvider, 21));
        pushTokenProvider = kn.c_2.b(new config.ConfigFactory(28, startupModule));
        deviceStorageProvider = kn.c_2.b(new storage.PairFactory(contextProvider, this.serializerProvider, 7));
        // Eighteen inputs, all assigned above. The last of them, deviceStorageProvider, is the
        // line just before. This factory is the reason authRepositoryProvider and everything under
        // it had to come first.
        AuthMediatorImpl_Factory authMediatorFactory = AuthMediatorImpl_Factory.create(databaseProvider,
                authRepositoryProvider, authStateProvider, sessionEventsProvider, trackerProvider, preferencesProvider,
                settingsStoreProvider, userStorageProvider, sessionStorageProvider, cacheStorageProvider,
                jwtTokenProvider, logoutEventsProvider, deviceIdProvider, sessionTimeoutProvider,
                backgroundScopeProvider, pushTokenProvider, deviceInfoProvider, deviceStorageProvider);
        kn.b_2 authDelegate = this.authMediatorDelegate;
        kn.f_2 authMediatorProvider = kn.c_2.b(authMediatorFactory);
        // Bindings created above already hold the delegate; it may be linked only once.
        if (authDelegate.a != null) {
            throw new IllegalStateException();
        }
        // From here on a is non-null. sessionManagerProvider, authFlowProvider, loginFlowProvider
        // and signUpFlowProvider are all built after this point and still take the delegate rather
        // than authMediatorProvider.
        authDelegate.a = authMediatorProvider;
        sessionManagerProvider = kn.c_2.b(new common.TripleFactory(contextProvider, this.authMediatorDelegate,
                userIdentityProvider, 6));
        kn.f_2 featureToggleEndpointProvider = kn.c_2.b(new common.ModuleFactory(25, featureToggleModule));
        kn.f_2 featureToggleApiProvider = kn.c_2.b(new api.ApiServiceFactory(featureToggleModule, apiClientProvider,
                featureToggleEndpointProvider, 12));
        featureToggleRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(featureToggleModule,
                featureToggleApiProvider, 8));
        defaultTogglesProvider = kn.c_2.b(toggles.ToggleDefaults.DEFAULT_TOGGLES);
        FeatureToggleMapper_Factory featureToggleMapperFactory = FeatureToggleMapper_Factory.create();
        // The remote toggle repository gets defaultTogglesProvider. The local source below gets
        // logLevelProvider and preferencesProvider, and both sides feed
        // featureToggleRepositoryProvider.
        featureToggleRemoteRepositoryProvider = kn.c_2.b(new common.TripleFactory(featureToggleMapperFactory,
                featureToggleRemoteSourceProvider, defaultTogglesProvider, 18));
        kn.f_2 featureToggleDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 5));
        FeatureToggleMapper_Factory cachedFeatureToggleMapperFactory = FeatureToggleMapper_Factory.create();
        kn.f_2 featureToggleLocalSourceProvider = kn.c_2.b(new session.FourDependencyFactory(featureToggleDaoProvider,
                logLevelProvider, cachedFeatureToggleMapperFactory, preferencesProvider, 10));
        featureToggleRepositoryProvider = kn.c_2.b(new storage.PairFactory(featureToggleRemoteRepositoryProvider,
                featureToggleLocalSourceProvider, 15));
        kn.f_2 cryptoCurrencyDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 7));
        kn.f_2 cryptoCurrencyLocalSourceProvider = kn.c_2.b(new storage.PairFactory(dispatcherProvider,
                cryptoCurrencyDaoProvider, 25));
        cryptoCurrencyRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(countryRepositoryProvider,
                accountRepositoryProvider, cryptoCurrencyLocalSourceProvider, this.connectivityProvider, 2));
        // This use case is built from countryRepositoryProvider. serverStatusCheckerProvider near
        // the end instead reads countryApiProvider through index 10, so the two do not share a
        // source.
        serverStatusUseCaseProvider = kn.c_2.b(new UseCaseFactory(countryRepositoryProvider, 1));
        kn.f_2 securityEndpointProvider = kn.c_2.b(new common.ModuleFactory(18, securityModule));
        kn.f_2 securityApiProvider = kn.c_2.b(new api.ApiServiceFactory(securityModule, apiClientProvider,
                securityEndpointProvider, 7));
        kn.f_2 securityRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(securityModule, securityApiProvider, 20));
        kn.f_2 securityUseCaseProvider = kn.c_2.b(new UseCaseFactory(securityRemoteSourceProvider, 9));
        // The security repository pairs a use case with preferences. authFlowProvider takes it, so
        // it must be built before that flow.
        securityRepositoryProvider = kn.c_2.b(new storage.PairFactory(securityUseCaseProvider, preferencesProvider, 16));
        kn.f_2 phoneDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 11));
        PhoneMapper_Factory cachedPhoneMapperFactory = PhoneMapper_Factory.create();
        phoneLocalSourceProvider = kn.c_2.b(new MappedSourceFactory(phoneDaoProvider, cachedPhoneMapperFactory, 0));
        kn.f_2 phoneStateProvider = kn.c_2.b(config.ConfigDefaults.PHONE_STATE);
        phoneRepositoryProvider = kn.c_2.b(new common.TripleFactory(countryRepositoryProvider, phoneLocalSourceProvider,
                phoneStateProvider, 13));
        // profileMediatorProvider is taken by authFlowProvider, loginFlowProvider and
        // signUpFlowProvider. signUpFlowProvider passes it twice.
        profileMediatorProvider = kn.c_2.b(ProfileMediatorImpl_Factory.create(userStorageProvider,
                profileRepositoryProvider, phoneRepositoryProvider, sessionStorageProvider, errorHandlerProvider));
        // Transaction endpoints are paired by index: 0 transactions, 1 transfers.
        // transactionEndpointProvider is kept as a field because the transaction remote repository
        // reads it again.
        transactionEndpointProvider = kn.c_2.b(new remote.TransactionEndpointFactory(transactionModule, 0));
        kn.f_2 transactionApiProvider = kn.c_2.b(new remote.TransactionApiFactory(transactionModule, apiClientProvider,
                transactionEndpointProvider, 0));
        transactionRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(transactionModule,
                transactionApiProvider, 12));
        TransactionMapper_Factory transactionMapperFactory = TransactionMapper_Factory.create();
        transactionRemoteRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(transactionRemoteSourceProvider,
                transactionMapperFactory, userIdentityProvider, transactionEndpointProvider, 13));
        kn.f_2 transactionDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 15));
        TransactionMapper_Factory cachedTransactionMapperFactory = TransactionMapper_Factory.create();
        transactionLocalSourceProvider = kn.c_2.b(new MappedSourceFactory(transactionDaoProvider,
                cachedTransactionMapperFactory, 7));
        kn.f_2 transactionStateProvider = kn.c_2.b(config.ConfigDefaults.TRANSACTION_STATE);
        TransactionMapper_Factory transactionStateMapperFactory = TransactionMapper_Factory.create();
        transactionRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(transactionRemoteRepositoryProvider,
                transactionLocalSourceProvider, transactionStateProvider, transactionStateMapperFactory, 5));
        transferStateProvider = kn.c_2.b(config.ConfigDefaults.TRANSFER_STATE);
        kn.f_2 transferEndpointProvider = kn.c_2.b(new remote.TransactionEndpointFactory(transactionModule, 1));
        kn.f_2 transferApiProvider = kn.c_2.b(new remote.TransactionApiFactory(transactionModule, apiClientProvider,
                transferEndpointProvider, 1));
        kn.f_2 transferRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(transactionModule,
                transferApiProvider, 13));
        TransferMapper_Factory transferMapperFactory = TransferMapper_Factory.create();
        StakingMapper_Factory stakingMapperFactory = StakingMapper_Factory.create();
        FiatWalletMapper_Factory fiatWalletMapperFactory = FiatWalletMapper_Factory.create();
        FiatTransactionMapper_Factory fiatTransactionMapperFactory = FiatTransactionMapper_Factory.create();
        ProfileMapper_Factory transferProfileMapperFactory = ProfileMapper_Factory.create();
        CounterpartyDataMapper_Factory counterpartyDataMapperFactory = CounterpartyDataMapper_Factory.create();
        // Both transaction and transfer remote sources go into this repository.
        // walletRepositoryProvider and fiatRepositoryProvider take it, so it comes before both.
        transferRemoteRepositoryProvider = kn.c_2.b(new graph.EightDependencyFactory(transactionRemoteSourceProvider,
                transferRemoteSourceProvider, transferMapperFactory, stakingMapperFactory, fiatWalletMapperFactory,
                fiatTransactionMapperFactory, transferProfileMapperFactory, counterpartyDataMapperFactory, 27));
        transferRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(transferStateProvider,
                errorHandlerProvider, transferRemoteRepositoryProvider, preferencesProvider, 6));
        kn.f_2 walletDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 16));
        WalletMapper_Factory cachedWalletMapperFactory = WalletMapper_Factory.create();
        walletLocalRepositoryProvider = kn.c_2.b(new common.TripleFactory(dispatcherProvider, walletDaoProvider,
                cachedWalletMapperFactory, 20));
        // Events endpoints are paired by index: 0 events, 1 wallet events. Each EventsApiFactory
        // call uses the endpoint with its own index.
        eventsEndpointProvider = kn.c_2.b(new remote.EventsEndpointFactory(eventsModule, 0));
        kn.f_2 eventsApiProvider = kn.c_2.b(new remote.EventsApiFactory(eventsModule, apiClientProvider,
                eventsEndpointProvider, 0));
        eventsRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(eventsModule, eventsApiProvider, 4));
        kn.f_2 walletEventsEndpointProvider = kn.c_2.b(new remote.EventsEndpointFactory(eventsModule, 1));
        kn.f_2 walletEventsApiProvider = kn.c_2.b(new remote.EventsApiFactory(eventsModule, apiClientProvider,
                walletEventsEndpointProvider, 1));
        kn.f_2 walletEventsRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(eventsModule,
                walletEventsApiProvider, 5));
        EventsMapper_Factory eventsMapperFactory = EventsMapper_Factory.create();
        WalletMapper_Factory eventsWalletMapperFactory = WalletMapper_Factory.create();
        eventsRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(eventsRemoteSourceProvider,
                walletEventsRemoteSourceProvider, eventsMapperFactory, eventsWalletMapperFactory, 9));
        kn.f_2 walletStateProvider = kn.c_2.b(config.ConfigDefaults.WALLET_STATE);
        // Eight inputs, including profileRepositoryProvider, accountRepositoryProvider and
        // cacheStorageProvider. The wallet state default is created just above.
        walletRepositoryProvider = kn.c_2.b(new graph.EightDependencyFactory(walletLocalRepositoryProvider,
                transferRemoteRepositoryProvider, eventsRepositoryProvider, profileRepositoryProvider,
                walletStateProvider, accountRepositoryProvider, preferencesProvider, cacheStorageProvider, 25));
        // The currency remote side reuses the country remote source and country endpoint rather
        // than building its own API.
        currencyRemoteRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(dispatcherProvider,
                countryRemoteSourceProvider, userIdentityProvider, countryEndpointProvider, 8));
        kn.f_2 currencyDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 8));
        CurrencyMapper_Factory currencyMapperFactory = CurrencyMapper_Factory.create();
        currencyLocalRepositoryProvider = kn.c_2.b(new common.TripleFactory(dispatcherProvider, currencyDaoProvider,
                currencyMapperFactory, 17));
        kn.f_2 currencyStateProvider = kn.c_2.b(config.ConfigDefaults.CURRENCY_STATE);
        currencyRepositoryProvider = kn.c_2.b(new builders.FiveDependencyFactory(currencyRemoteRepositoryProvider,
                currencyLocalRepositoryProvider, currencyStateProvider, preferencesProvider, dispatcherProvider, 15));
        // This mediator reads seven repositories plus preferences and the dispatcher.
        // authFlowProvider, loginFlowProvider and signUpFlowProvider take it, so it is built ahead
        // of all three flows.
        transactionOnHoldMediatorProvider = kn.c_2.b(TransactionOnHoldMediatorImpl_Factory.create(
                transactionRepositoryProvider, transferRepositoryProvider, walletRepositoryProvider,
                currencyRepositoryProvider, cryptoCurrencyRepositoryProvider, profileRepositoryProvider,
                preferencesProvider, featureToggleRepositoryProvider, dispatcherProvider));
        kn.b_2 onHoldAuthDelegate = this.authMediatorDelegate;
        // The delegate fills the second and the sixth slot.
        authFlowProvider = kn.c_2.b(new graph.EightDependencyFactory(serverStatusUseCaseProvider, onHoldAuthDelegate,
                securityRepositoryProvider, backgroundScopeProvider, pushTokenProvider, onHoldAuthDelegate,
                profileMediatorProvider, transactionOnHoldMediatorProvider, 22));
        kn.f_2 fiatWalletDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 9));
        FiatWalletMapper_Factory cachedFiatWalletMapperFactory = FiatWalletMapper_Factory.create();
        fiatWalletLocalRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(dispatcherProvider,
                fiatWalletDaoProvider, cachedFiatWalletMapperFactory, featureToggleRepositoryProvider, 11));
        fiatStateProvider = kn.c_2.b(config.ConfigDefaults.FIAT_STATE);
        fiatEventsProvider = kn.c_2.b(config.ConfigDefaults.FIAT_EVENTS);
        // fiatEventsProvider and fiatStateProvider are kept as fields because
        // fiatAnalyticsProvider reads them again.
        fiatRepositoryProvider = kn.c_2.b(new mediation.SixDependencyFactory(transferRemoteRepositoryProvider,
                fiatWalletLocalRepositoryProvider, fiatStateProvider, fiatEventsProvider, preferencesProvider,
                errorHandlerProvider, 27));
        fiatWalletMediatorProvider = kn.c_2.b(FiatWalletMediatorImpl_Factory.create(dispatcherProvider,
                profileRepositoryProvider, currencyRepositoryProvider, fiatRepositoryProvider,
                featureToggleRepositoryProvider));
        kn.f_2 rateEndpointProvider = kn.c_2.b(new common.ModuleFactory(28, rateModule));
        kn.f_2 rateApiProvider = kn.c_2.b(new api.ApiServiceFactory(rateModule, apiClientProvider, rateEndpointProvider, 15));
        rateRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(rateModule, rateApiProvider, 16));
        RateMapper_Factory rateMapperFactory = RateMapper_Factory.create();
        // The remote rate repository lists the mapper first and the source second. The local one
        // below lists the DAO first and the mapper second. The argument order differs per index,
        // so copy the order of the line with the same index.
        rateRemoteRepositoryProvider = kn.c_2.b(new MappedSourceFactory(rateMapperFactory, rateRemoteSourceProvider, 4));
        kn.f_2 rateDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 14));
        RateMapper_Factory cachedRateMapperFactory = RateMapper_Factory.create();
        this.rateLocalRepositoryProvider = kn.c_2.b(new MappedSourceFactory(rateDaoProvider, cachedRateMapperFactory, 3));
        kn.f_2 rateStateProvider = kn.c_2.b(config.ConfigDefaults.RATE_STATE);
        rateRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(rateRemoteRepositoryProvider,
                this.rateLocalRepositoryProvider, rateStateProvider, accountRepositoryProvider, 3));
        rateMediatorProvider = kn.c_2.b(RateMediatorImpl_Factory.create(dispatcherProvider, fiatRepositoryProvider,
                walletRepositoryProvider, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider,
                rateRepositoryProvider));
        // These four tracker factories go into the map unwrapped. The map keeps the factories
        // themselves, one per AnalyticType.
        this.customerIoTrackerFactory = new config.ConfigFactory(27, analyticsModule);
        kn.f_2 appContext = contextProvider;
        this.facebookTrackerFactory = new common.SingleFactory(appContext, 26);
        this.appsflyerTrackerFactory = new common.SingleFactory(appContext, 25);
        this.firebaseTrackerFactory = new common.SingleFactory(appContext, 27);
        int mapFactoryConstant = kn.e_2.b;
        // One tracker factory per analytics service
        LinkedHashMap trackerFactories = new LinkedHashMap<>((int) (4 / 0.75F + 1.0F));
        // Capacity: 4 / 0.75 = 5.33, plus 1 = 6.33, cast to 6. HashMap rounds that up to 8 with a
        // resize threshold of 6, so these four puts never rehash. LinkedHashMap returns entries in
        // put order: Customer.io, Facebook, AppsFlyer, Firebase. Putting the same AnalyticType
        // twice replaces the earlier factory but keeps its first position.
        AnalyticType customerIoType = AnalyticType.CUSTOMER_IO;
        config.ConfigFactory customerIoFactory = this.customerIoTrackerFactory;
        s5.e_2.b(customerIoType, "key");
        s5.e_2.b(customerIoFactory, "provider");
        trackerFactories.put(customerIoType, customerIoFactory);
        AnalyticType facebookType = AnalyticType.FACEBOOK;
        common.SingleFactory facebookFactory = this.facebookTrackerFactory;
        s5.e_2.b(facebookType, "key");
        s5.e_2.b(facebookFactory, "provider");
        trackerFactories.put(facebookType, facebookFactory);
        AnalyticType appsflyerType = AnalyticType.APPSFLYER;
        common.SingleFactory appsflyerFactory = this.appsflyerTrackerFactory;
        s5.e_2.b(appsflyerType, "key");
        s5.e_2.b(appsflyerFactory, "provider");
        trackerFactories.put(appsflyerType, appsflyerFactory);
        AnalyticType firebaseType = AnalyticType.FIREBASE;
        common.SingleFactory firebaseFactory = this.firebaseTrackerFactory;
        s5.e_2.b(firebaseType, "key");
        s5.e_2.b(firebaseFactory, "provider");
        trackerFactories.put(firebaseType, firebaseFactory);
        this.analyticsTrackersFactory = new kn.e_2(trackerFactories);
        currencyMediatorProvider = kn.c_2.b(CurrencyMediatorImpl_Factory.create(dispatcherProvider,
                currencyRepositoryProvider, profileRepositoryProvider));
        this.appVersionProvider = kn.c_2.b(new common.SingleFactory(contextProvider, 24));
        walletMediatorProvider = kn.c_2.b(WalletMediatorImpl_Factory.create(dispatcherProvider,
                cryptoCurrencyRepositoryProvider, walletRepositoryProvider, featureToggleRepositoryProvider));
        // Analytics properties take seven inputs, among them the currency, rate, wallet and fiat
        // wallet mediators. All of those must already be built.
        kn.f_2 analyticsPropertiesProvider = kn.c_2.b(new graph.MultiDependencyFactory(currencyMediatorProvider,
                this.appVersionProvider, profileRepositoryProvider, rateMediatorProvider, walletMediatorProvider,
                fiatWalletMediatorProvider, this.connectivityProvider, 26));
        // Kept as a field because analyticsSessionProvider near the end takes this factory
        // directly. The event, screen and user property trackers take analyticsManagerProvider
        // instead.
        analyticsManagerFactory = new common.TripleFactory(this.analyticsTrackersFactory, applicationScopeProvider,
                analyticsPropertiesProvider, 3);
        analyticsManagerProvider = kn.c_2.b(analyticsManagerFactory);
        this.eventTrackerProvider = kn.c_2.b(new common.SingleFactory(analyticsManagerProvider, 16));
        screenTrackerProvider = kn.c_2.b(new common.SingleFactory(analyticsManagerProvider, 18));
        reporterProvider = kn.c_2.b(tools.ToolDefaults.REPORTER);
        // Index 0 of this factory class; the other FourDependencyFactory calls use other indices.
        fiatAnalyticsProvider = kn.c_2.b(new session.FourDependencyFactory(analyticsManagerProvider, fiatEventsProvider,
                fiatStateProvider, userStateProvider, 0));
        featureToggleMediatorProvider = kn.c_2.b(FeatureToggleMediatorImpl_Factory.create(dispatcherProvider,
                featureToggleRepositoryProvider));
        kn.f_2 consentEndpointProvider = kn.c_2.b(new common.ModuleFactory(23, consentModule));
        kn.f_2 consentApiProvider = kn.c_2.b(new api.ApiServiceFactory(consentModule, apiClientProvider,
                consentEndpointProvider, 11));
        consentRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(consentModule, consentApiProvider, 1));
        ConsentMapper_Factory consentMapperFactory = ConsentMapper_Factory.create();
        consentRepositoryProvider = kn.c_2.b(new session.FourDependencyFactory(consentRemoteSourceProvider,
                consentMapperFactory, errorHandlerProvider, this.connectivityProvider, 7));
        logoutHandlerProvider = kn.c_2.b(new storage.PairFactory(preferencesProvider, logoutEventsProvider, 23));
        consentStorageProvider = kn.c_2.b(new common.SingleFactory(contextProvider, 23));
        ConsentMapper_Factory cachedConsentMapperFactory = ConsentMapper_Factory.create();
        // The consent local repository is built from the remote source plus its own mapper
        // create() call. consentManagerProvider takes both the remote and the local repository.
        kn.f_2 consentLocalRepositoryProvider = kn.c_2.b(new common.TripleFactory(consentRemoteSourceProvider,
                cachedConsentMapperFactory, this.connectivityProvider, 15));
        // Eight inputs, including countryUseCaseProvider, authStateProvider and
        // appVersionProvider. All of them are assigned above.
        consentManagerProvider = kn.c_2.b(new graph.EightDependencyFactory(consentRepositoryProvider,
                logoutHandlerProvider, countryUseCaseProvider, consentStorageProvider, authStateProvider,
                this.connectivityProvider, this.appVersionProvider, consentLocalRepositoryProvider, 24));
        consentMediatorProvider = kn.c_2.b(ConsentMediatorImpl_Factory.create(consentManagerProvider,
                featureToggleRepositoryProvider, consentRepositoryProvider));
        gamesEndpointProvider = kn.c_2.b(new common.ModuleFactory(22, challengeModule));
        // gamesEndpointProvider feeds both ChallengeApiFactory calls: index 1 gives the games API
        // here, index 0 gives challengeApiProvider below. The treasure hunt source, the challenge
        // progress source and the referral source read the games API.
        gamesApiProvider = kn.c_2.b(new remote.ChallengeApiFactory(challengeModule, apiClientProvider,
                gamesEndpointProvider, 1));
        kn.f_2 treasureHuntRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(treasureHuntModule,
                gamesApiProvider, 18));
        TreasureHuntMapper_Factory treasureHuntMapperFactory = TreasureHuntMapper_Factory.create();
        treasureHuntRemoteRepositoryProvider = kn.c_2.b(new common.TripleFactory(treasureHuntRemoteSourceProvider,
                this.connectivityProvider, treasureHuntMapperFactory, 19));
        kn.f_2 treasureHuntStateProvider = kn.c_2.b(config.ConfigDefaults.TREASURE_HUNT_STATE);
        // Treasure hunt state is paired with preferences. The remote repository comes from the
        // games API, and both go into treasureHuntRepositoryProvider.
        kn.f_2 treasureHuntStateSourceProvider = kn.c_2.b(new MappedSourceFactory(treasureHuntStateProvider,
                preferencesProvider, 8));
        treasureHuntRepositoryProvider = kn.c_2.b(new storage.PairFactory(treasureHuntRemoteRepositoryProvider,
                treasureHuntStateSourceProvider, 21));
        melriZoMediatorProvider = kn.c_2.b(MelriZoMediatorImpl_Factory.create(settingsStoreProvider, preferencesProvider,
                treasureHuntRepositoryProvider, featureToggleRepositoryProvider, dispatcherProvider));
        // Content endpoints are paired by index: 1 content here, 0 market further down.
        kn.f_2 contentEndpointProvider = kn.c_2.b(new remote.ContentEndpointFactory(contentModule, 1));
        kn.f_2 contentApiProvider = kn.c_2.b(new remote.ContentApiFactory(contentModule, apiClientProvider,
                contentEndpointProvider, 1));
        contentRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(contentModule, contentApiProvider, 6));
        marketStateProvider = kn.c_2.b(config.ConfigDefaults.MARKET_STATE);
        marketEventsProvider = kn.c_2.b(config.ConfigDefaults.MARKET_EVENTS);
        cryptoCurrencyMediatorProvider = kn.c_2.b(CryptoCurrencyMediatorImpl_Factory.create(
                cryptoCurrencyRepositoryProvider));
        challengeApiProvider = kn.c_2.b(new remote.ChallengeApiFactory(challengeModule, apiClientProvider,
                gamesEndpointProvider, 0));
        challengeRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(challengeModule, challengeApiProvider, 28));
        kn.f_2 challengeProgressSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(challengeModule,
                gamesApiProvider, 29));
        ChallengeMapper_Factory challengeMapperFactory = ChallengeMapper_Factory.create();
        challengeRemoteRepositoryProvider = kn.c_2.b(new common.TripleFactory(challengeRemoteSourceProvider,
                challengeProgressSourceProvider, challengeMapperFactory, 16));
        kn.f_2 challengeStateProvider = kn.c_2.b(config.ConfigDefaults.CHALLENGE_STATE);
        ChallengeMapper_Factory cachedChallengeMapperFactory = ChallengeMapper_Factory.create();
        // The challenge repository is built inline and not kept in a field. Only the challenge
        // mediator takes it.
        challengeMediatorProvider = kn.c_2.b(ChallengeMediatorImpl_Factory.create(dispatcherProvider,
                kn.c_2.b(new mediation.SixDependencyFactory(challengeRemoteRepositoryProvider, challengeStateProvider,
                        cachedChallengeMapperFactory, this.connectivityProvider, errorHandlerProvider,
                        preferencesProvider, 25)),
                currencyRepositoryProvider, cryptoCurrencyRepositoryProvider));
        // Stories read transactionRemoteSourceProvider. This is one of the several consumers of
        // that source, along with payments, transaction history and the transfer repository.
        kn.f_2 storiesRemoteSourceProvider = kn.c_2.b(new MappedSourceFactory(transactionRemoteSourceProvider,
                this.connectivityProvider, 6));
        storiesMediatorProvider = kn.c_2.b(StoriesMediatorImpl_Factory.create(
                kn.c_2.b(new storage.PairFactory(storiesRemoteSourceProvider, this.connectivityProvider, 19))));
        userPropertiesTrackerProvider = kn.c_2.b(new common.SingleFactory(analyticsManagerProvider, 22));
        notificationChannelsProvider = kn.c_2.b(notifications.NotificationDefaults.CHANNELS);
        // challengeApiProvider feeds two sources: index 28 for the challenge remote source above
        // and index 0 here for rewards.
        kn.f_2 challengeRewardSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(challengeModule,
                challengeApiProvider, 0));
        kn.f_2 challengeRewardUseCaseProvider = kn.c_2.b(new UseCaseFactory(challengeRewardSourceProvider, 12));
        challengeRewardRepositoryProvider = kn.c_2.b(new storage.PairFactory(challengeRewardUseCaseProvider,
                profileRepositoryProvider, 17));
        appInfoProvider = kn.c_2.b(new remote.RemoteSourceFactory(contextProvider, 25));
        treasureHuntManagerProvider = kn.c_2.b(new storage.PairFactory(treasureHuntRepositoryProvider,
                melriZoMediatorProvider, 2));
        PaymentsMapper_Factory paymentsMapperFactory = PaymentsMapper_Factory.create();
        kn.f_2 paymentsRemoteRepositoryProvider = kn.c_2.b(new storage.PairFactory(transactionRemoteSourceProvider,
                paymentsMapperFactory, 29));
        paymentsRepositoryProvider = kn.c_2.b(new common.TripleFactory(paymentsRemoteRepositoryProvider,
                preferencesProvider, errorHandlerProvider, 12));
        int setFactoryConstant = kn.g_2.c;
        // One initializer is added, so capacity 1 fits exactly. The collection-provider list is
        // Collections.EMPTY_LIST, which is immutable: adding to it throws
        // UnsupportedOperationException, so extra entries need a new list.
        List initializerProviders = new ArrayList<>(1);
        List initializerCollectionProviders = Collections.EMPTY_LIST;
        initializerProviders.add(initializers.InitializerDefaults.MAIN);
        kn.g_2 initializerSet = new kn.g_2(initializerProviders, initializerCollectionProviders);
        // The set holds only InitializerDefaults.MAIN. The runner gets nothing else from
        // initializerModule's side of this file.
        initializerRunnerProvider = kn.c_2.b(new common.ModuleFactory(initializerModule, initializerSet, 15));
        kn.f_2 serverStatusSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(countryModule, countryApiProvider, 10));
        serverStatusCheckerProvider = kn.c_2.b(new UseCaseFactory(serverStatusSourceProvider, 4));
        settingsDaoProvider = kn.c_2.b(new local.ModuleSourceFactory(daoModule, databaseProvider, 10));
        kn.f_2 promoStateProvider = kn.c_2.b(config.ConfigDefaults.PROMO_STATE);
        promoUseCaseProvider = kn.c_2.b(new UseCaseFactory(promoStateProvider, 7));
        kn.f_2 bonusEndpointProvider = kn.c_2.b(new common.ModuleFactory(20, bonusModule));
        kn.f_2 bonusApiProvider = kn.c_2.b(new api.ApiServiceFactory(bonusModule, apiClientProvider, bonusEndpointProvider, 9));
        kn.f_2 bonusRemoteSourceProvider = kn.c_2.b(new local.ModuleSourceFactory(bonusModule, bonusApiProvider, 22));
        kn.f_2 bonusUseCaseProvider = kn.c_2.b(new UseCaseFactory(bonusRemoteSourceProvider, 10));
        bonusManagerProvider = kn.c_2.b(new remote.RemoteSourceFactory(bonusUseCaseProvider, 29));
        // The registration use case pairs countryRepositoryProvider with
        // authRemoteRepositoryProvider, the same repository the sumsub mediator reads at the end.
        registrationUseCaseProvider = kn.c_2.b(new storage.PairFactory(countryRepositoryProvider,
                authRemoteRepositoryProvider, 14));
        systemServicesProvider = kn.c_2.b(new remote.RemoteSourceFactory(contextProvider, 22));
        kn.b_2 sessionAuthDelegate = this.authMediatorDelegate;
        // The delegate fills the second and the third slot. profileMediatorProvider and
        // transactionOnHoldMediatorProvider must already exist.
        loginFlowProvider = kn.c_2.b(new builders.FiveDependencyFactory(serverStatusUseCaseProvider, sessionAuthDelegate,
                sessionAuthDelegate, profileMediatorProvider, transactionOnHoldMediatorProvider, 7));
        kn.f_2 referralRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(referralModule, gamesApiProvider, 17));
        ReferralProgramMapper_Factory referralProgramMapperFactory = ReferralProgramMapper_Factory.create();
        kn.f_2 referralRemoteRepositoryProvider = kn.c_2.b(new MappedSourceFactory(referralRemoteSourceProvider,
                referralProgramMapperFactory, 5));
        this.referralRepositoryProvider = kn.c_2.b(new storage.PairFactory(referralRemoteRepositoryProvider,
                profileRepositoryProvider, 18));
        kn.f_2 profileMediator = profileMediatorProvider;
        kn.b_2 mediatorAuthDelegate = this.authMediatorDelegate;
        // profileMediator fills the first and the fifth slot, and the delegate fills the second
        // and the fourth.
        signUpFlowProvider = kn.c_2.b(new mediation.SixDependencyFactory(profileMediator, mediatorAuthDelegate,
                serverStatusUseCaseProvider, mediatorAuthDelegate, profileMediator, transactionOnHoldMediatorProvider, 5));
        kn.f_2 transactionHistorySourceProvider = kn.c_2.b(new storage.PairFactory(transactionRemoteSourceProvider,
                preferencesProvider, 28));
        transactionHistoryUseCaseProvider = kn.c_2.b(new UseCaseFactory(transactionHistorySourceProvider, 0));
        backgroundWorkerProvider = kn.c_2.b(new common.SingleFactory(applicationScopeProvider, 10));
        kn.f_2 marketEndpointProvider = kn.c_2.b(new remote.ContentEndpointFactory(contentModule, 0));
        kn.f_2 marketApiProvider = kn.c_2.b(new remote.ContentApiFactory(contentModule, apiClientProvider,
                marketEndpointProvider, 0));
        kn.f_2 marketRemoteSourceProvider = kn.c_2.b(new remote.RemoteSourceFactory(contentModule, marketApiProvider, 7));
        kn.f_2 marketUseCaseProvider = kn.c_2.b(new UseCaseFactory(marketRemoteSourceProvider, 6));
        marketManagerProvider = kn.c_2.b(new remote.RemoteSourceFactory(marketUseCaseProvider, 27));
        // This one takes analyticsManagerFactory itself, not analyticsManagerProvider as the
        // trackers above do. Keep that distinction when changing either.
        analyticsSessionProvider = kn.c_2.b(new common.SingleFactory(analyticsManagerFactory, 19));
        // The sumsub source is built inline from authRemoteRepositoryProvider and preferences.
        // Only this mediator takes it.
        sumsubMediatorProvider = kn.c_2.b(SumsubMediatorImpl_Factory.create(
                kn.c_2.b(new storage.PairFactory(authRemoteRepositoryProvider, preferencesProvider, 20))));
        this.supportProvider = kn.c_2.b(new local.ModuleSourceFactory(supportModule, contextProvider, 18));
    }

    /**
     * The target must be an App: any other type throws ClassCastException at the cast. null passes
     * the cast, and the first field assignment then throws NullPointerException after
     * startupManagerProvider.get() has already run. Each get() result is cast to the field's type,
     * so a binding of another type fails here, not at construction.
     */
    public final void inject(Object target) {
        App app = (App) target;
        app.startupManager = (startup.StartupManager) startupManagerProvider.get();
        app.sessionManager = (session.SessionManager) sessionManagerProvider.get();
        app.featureToggleRepository = (repositories.FeatureToggleRepository) featureToggleRepositoryProvider.get();
        app.cryptoCurrencyRepository = (repositories.CryptoCurrencyRepository) cryptoCurrencyRepositoryProvider.get();
        app.applicationScope = (scope.ApplicationScope) applicationScopeProvider.get();
    }
}
