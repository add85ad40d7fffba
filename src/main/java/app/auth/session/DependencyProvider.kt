/*
 * Builds one object per get call, selected by the integer id, from up to seven providers whose
 * results are cast to the types that branch expects. For ids 0–23 and 25 the result is a
 * BaseMediator subclass: four providers feed its constructor, then provider4, provider5 and
 * provider6 overwrite its authMediator, profileMediator and transactionOnHoldMediator. Id 24
 * assembles an OkHttp client, ids 26–28 build an analytics data provider and two repositories, and
 * every other id builds an InputComponentFactory. Each slot's required type changes per id, so
 * creators must supply providers in the order that id's branch reads them.
 */
package app.auth.session

import api.AmlPasswordApi
import app.analytics2.AnalyticsManager
import app.component.AppComponentHolder
import api.AuthApi
import api.PasswordOtpApi
import app.account.AccountWalletViewModel
import app.account.AuthWalletInteractor
import app.account.ResendOtpViewModel
import app.analytics2.AnalyticsHolder2
import app.analytics2.ConnectionManager
import app.auth2.AuthStatusViewModel
import app.buildinfo.EnvironmentProvider
import app.challenge.ChallengeStep
import com.jalronex.domain.enums.Environment
import app.consent.ConsentStep
import app.repository.ConsentRepository
import repositories.ProfileRepository
import repositories.PaymentOptionsRepository
import repositories.PaymentsRepository
import app.rates2.WalletRepository
import app.di5.InstanceFactory
import app.di5.Provider2
import app.errors2.CertificatePinInterceptor
import app.errors2.CongestionScreenInterceptor
import app.errors2.ErrorInterceptor
import app.errors2.HeaderInterceptor
import app.errors2.PassThroughInterceptor
import app.errors2.TokenRefreshInterceptor
import factories.ProfileFactory
import app.fiatwallet.FiatWalletStep
import app.interactor.ConsentsInteractor
import app.flow.continuations2.ClaimRewardBase
import app.flow.continuations2.CombinedMediator
import app.interactors.CaptchaValidationInteractor
import app.interactors.ValidatedFeatureToggleInteractor
import app.interactors.WalletSocketInteractor
import localisation.ResourceProvider
import apiv2.AuthV2Api
import app.ui.viewmodel.SocketManager
import validation.ValidationManager
import app.mapping6.AddressMapper
import app.mediator.PasswordValidationUseCase
import app.base.BaseMediator
import okhttp3.logging.HttpLoggingInterceptor
import wallet.ui.RememberMeComponentConfig
import app.payments.PaymentsInteractorImpl
import app.payments.ui.InputComponentFactory
import app.dispatchers.AppDispatchers
import app.events.loggers.ContextEventLogger as LocationProvider
import app.rates2.MetaRepository
import app.rates2.TreasureHuntRepository
import app.repository.AuthRepositoryImpl
import app.repository.RateRepositoryImpl2
import app.storage.CacheStore
import app.suspend.SuspendAuthStep
import app.suspend.SuspendCacheStep
import app.suspend.SuspendStep
import app.hunt.interactor.MelriZoInteractor as MelriZoStep
import app.transactiononhold.TransactionOnHoldStep
import app.usecases.CurrencyWalletUseCase
import app.usecases.LanguageUseCase
import app.usecases.LocalizedStringUseCase
import mapper.Mapper
import app.util3.AnalyticsDataProvider
import app.util3.AppLocaleProvider
import app.util3.Cache
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.google.gson.Gson
import com.jalronex.data.mappers.AuthMapper
import com.jalronex.data.mappers.OtpMapper
import com.jalronex.data.mappers.PasswordMapper
import com.jalronex.data.mappers.ProfileInfoMapper
import com.jalronex.data.mappers.ProfileMapper
import com.jalronex.data.mappers.RateMapper
import com.jalronex.data.mappers.WalletMapper
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.PasswordChangeMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.MelriZoMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import com.jalronex.domain.mediators.WalletMediator
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Builds the dependency selected by [id] from the given providers.
 */
class DependencyProvider(
    @JvmField val provider: Provider2<*>?,
    @JvmField val provider1: Provider2<*>?,
    @JvmField val provider2: Provider2<*>?,
    @JvmField val provider3: Provider2<*>?,
    @JvmField val provider4: Provider2<*>?,
    @JvmField val provider5: Provider2<*>?,
    @JvmField val provider6: Provider2<*>?,
    @JvmField val id: Int
) : Provider2<Any?> {

    /**
     * Secondary constructor with an extra leading owner argument; owner is ignored and only the
     * providers and id reach the primary constructor, so nothing about the owner is kept on the
     * instance.
     */
    constructor(
        owner: Any?,
        provider: Provider2<*>?,
        provider1: Provider2<*>?,
        provider2: Provider2<*>?,
        provider3: Provider2<*>?,
        provider4: Provider2<*>?,
        provider5: Provider2<*>?,
        provider6: Provider2<*>?,
        id: Int
    ) : this(provider, provider1, provider2, provider3, provider4, provider5, provider6, id)

    /**
     * Constructs a fresh object on every call; nothing is cached here, so any sharing depends on
     * what the injected providers return. Providers are resolved top to bottom in each branch, so
     * their own side effects happen in that order. A provider slot left null fails at its !! with
     * a NullPointerException, and a provider returning an object of another type fails the cast
     * with a ClassCastException, in both cases before the branch's object is built.
     */
    override fun get(): Any? {
        // Only assigned by the mediator branches; the branches that build a non-mediator object
        // return straight from the when, so the compiler still sees result definitely assigned
        // before the final return.
        val result: BaseMediator
        // Ids 0 through 28 each have their own branch; any other value, including negatives or 29
        // and above, falls into the else branch and yields an InputComponentFactory rather than an
        // error.
        when (id) {
            // Typical mediator layout: provider yields the MetaRepository and provider1 the
            // AuthMediator, provider2 and provider3 supply the two step-specific dependencies, and
            // provider4 to provider6 feed the three fields set after construction. Ids 1–11,
            // 15–18, 20–23 and 25 read their slots in this same order with different step types.
            0 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val passwordChangeMediator = provider2!!.get() as PasswordChangeMediator
                val profileMediator = provider3!!.get() as ProfileMediator
                // PasswordResetStep's init stores the provider3 ProfileMediator on the base class,
                // but the assignment from provider5 two lines below replaces it, so after get
                // returns the field holds the provider5 instance; only if both providers return
                // the same object does the provider3 value survive.
                val step = PasswordResetStep(serverStatusRepository, authMediator, passwordChangeMediator, profileMediator)
                // These three assignments run after the constructor and its init blocks, so the
                // values from provider4, provider5 and provider6 replace whatever the constructor
                // put in those fields; every mediator branch repeats them in the same order.
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                // transactionOnHoldMediator is not passed to the PasswordResetStep constructor, so
                // this assignment is its only source for id 0.
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            // Id 1 differs from id 0 only in step type and its two step-specific dependencies,
            // CurrencyMediator and FiatWalletMediator; the cases up to id 11 keep the same overall
            // shape.
            1 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val currencyMediator = provider2!!.get() as CurrencyMediator
                val fiatWalletMediator = provider3!!.get() as FiatWalletMediator
                val step = SuspendAuthStep(serverStatusRepository, authMediator, currencyMediator, fiatWalletMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            2 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val profileMediator = provider2!!.get() as ProfileMediator
                val fiatWalletMediator = provider3!!.get() as FiatWalletMediator
                val step = SuspendStep(serverStatusRepository, authMediator, profileMediator, fiatWalletMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            3 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val cacheStore = provider2!!.get() as CacheStore
                val transactionMediator = provider3!!.get() as TransactionMediator
                val step = SuspendCacheStep(serverStatusRepository, authMediator, cacheStore, transactionMediator)
                // Id 3 needs a CacheStore from provider2 and a TransactionMediator from provider3;
                // its ProfileMediator arrives only through provider5.
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            4 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val validationManager = provider2!!.get() as ValidationManager
                val featureToggleMediator = provider3!!.get() as FeatureToggleMediator
                val step = ValidatedFeatureToggleInteractor(serverStatusRepository, authMediator, validationManager, featureToggleMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            5 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                // Cache here and CacheStore in ids 3 and 11 are separate types, so the provider2
                // slot for id 5 must yield a Cache.
                val cache = provider2!!.get() as Cache
                val validationManager = provider3!!.get() as ValidationManager
                val step = CaptchaValidationInteractor(serverStatusRepository, authMediator, cache, validationManager)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            6 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val walletRepository = provider2!!.get() as WalletRepository
                val connectionManager = provider3!!.get() as ConnectionManager
                val step = WalletSocketInteractor(serverStatusRepository, authMediator, walletRepository, connectionManager)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            7 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val currencyMediator = provider2!!.get() as CurrencyMediator
                val walletRepository = provider3!!.get() as WalletRepository
                val step = CurrencyWalletUseCase(serverStatusRepository, authMediator, currencyMediator, walletRepository)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            8 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val profileMediator = provider2!!.get() as ProfileMediator
                val challengeMediator = provider3!!.get() as ChallengeMediator
                val step = LanguageUseCase(serverStatusRepository, authMediator, profileMediator, challengeMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            9 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val profileMediator = provider2!!.get() as ProfileMediator
                val localeProvider = provider3!!.get() as AppLocaleProvider
                val step = LocalizedStringUseCase(serverStatusRepository, authMediator, profileMediator, localeProvider)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            10 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val consentMediator = provider2!!.get() as ConsentMediator
                val analyticsHolder = provider3!!.get() as AnalyticsHolder2
                val step = AuthStatusViewModel(serverStatusRepository, authMediator, consentMediator, analyticsHolder)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            11 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val challengeMediator = provider2!!.get() as ChallengeMediator
                val cacheStore = provider3!!.get() as CacheStore
                val step = ChallengeStep(serverStatusRepository, authMediator, challengeMediator, cacheStore)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            12 -> {
                // Id 12 uses a different slot order: provider holds the ConsentRepository,
                // provider1 the ProfileMediator, and the MetaRepository and AuthMediator move to
                // provider2 and provider3. Ids 13 and 14 shift the MetaRepository and AuthMediator
                // to those same two slots, so wiring for these ids cannot reuse the layout of id
                // 0.
                val consentRepository = provider!!.get() as ConsentRepository
                val profileMediator = provider1!!.get() as ProfileMediator
                val serverStatusRepository = provider2!!.get() as MetaRepository
                val authMediator = provider3!!.get() as AuthMediator
                val step = ConsentStep(consentRepository, profileMediator, serverStatusRepository, authMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            13 -> {
                val treasureHuntRepository = provider!!.get() as TreasureHuntRepository
                val melriZoMediator = provider1!!.get() as MelriZoMediator
                val serverStatusRepository = provider2!!.get() as MetaRepository
                val authMediator = provider3!!.get() as AuthMediator
                // The AnalyticsManager is not taken from a provider but pulled from the
                // application-wide AppComponentHolder at call time, so that holder's component
                // must already be set up before this id is resolved; the step receives five
                // constructor arguments, with the analytics manager first.
                val step = MelriZoStep(AppComponentHolder.instance.getComponent().analyticsManagerProvider.get() as AnalyticsManager, treasureHuntRepository, melriZoMediator, serverStatusRepository, authMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            14 -> {
                val paymentsRepository = provider!!.get() as PaymentsRepository
                val paymentOptionsRepository = provider1!!.get() as PaymentOptionsRepository
                val serverStatusRepository = provider2!!.get() as MetaRepository
                val authMediator = provider3!!.get() as AuthMediator
                // Id 14 reads the two payments repositories first, then the MetaRepository and
                // AuthMediator from provider2 and provider3, passing all four in slot order.
                val step = PaymentsInteractorImpl(paymentsRepository, paymentOptionsRepository, serverStatusRepository, authMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            15 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val consentMediator = provider2!!.get() as ConsentMediator
                val profileMediator = provider3!!.get() as ProfileMediator
                val step = ConsentsInteractor(serverStatusRepository, authMediator, consentMediator, profileMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            16 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val transactionMediator = provider2!!.get() as TransactionMediator
                // Id 16 reads a TransactionOnHoldMediator from two slots: provider3 goes into the
                // constructor and provider6 is assigned to the transactionOnHoldMediator field
                // afterwards, so both providers must be wired even if they return the same object.
                val transactionOnHoldMediator = provider3!!.get() as TransactionOnHoldMediator
                val step = TransactionOnHoldStep(serverStatusRepository, authMediator, transactionMediator, transactionOnHoldMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            17 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val profileMediator = provider2!!.get() as ProfileMediator
                val fiatWalletMediator = provider3!!.get() as FiatWalletMediator
                val step = AccountWalletViewModel(serverStatusRepository, authMediator, profileMediator, fiatWalletMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            18 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val validationManager = provider2!!.get() as ValidationManager
                val profileMediator = provider3!!.get() as ProfileMediator
                // Providers are read in the usual slot order, but ResendOtpViewModel takes them as
                // AuthMediator, ProfileMediator, ValidationManager, MetaRepository, so the
                // arguments are reordered here.
                val step: BaseMediator = ResendOtpViewModel(authMediator, profileMediator, validationManager, serverStatusRepository)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            19 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                // Id 19 keeps the MetaRepository in provider but reads the AmlMediator from
                // provider1 and the AuthMediator from provider3; the constructor call puts them
                // back as repository, AuthMediator, AmlMediator, ConsentRepository. Id 20 uses the
                // same argument order but reads AuthMediator, AmlMediator and ConsentRepository
                // from provider1 to provider3, so swapping the two ids' wiring would fail the
                // casts.
                val amlMediator = provider1!!.get() as AmlMediator
                val consentRepository = provider2!!.get() as ConsentRepository
                val authMediator = provider3!!.get() as AuthMediator
                val step = AuthWalletInteractor(serverStatusRepository, authMediator, amlMediator, consentRepository)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            20 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val amlMediator = provider2!!.get() as AmlMediator
                val consentRepository = provider3!!.get() as ConsentRepository
                val step = CombinedMediator(serverStatusRepository, authMediator, amlMediator, consentRepository)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            21 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val currencyMediator = provider2!!.get() as CurrencyMediator
                val fiatWalletMediator = provider3!!.get() as FiatWalletMediator
                // ClaimRewardBase takes the same four types, in the same slots, as SuspendAuthStep
                // for id 1.
                val step = ClaimRewardBase(serverStatusRepository, authMediator, currencyMediator, fiatWalletMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            22 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val profileMediator = provider2!!.get() as ProfileMediator
                val fiatWalletMediator = provider3!!.get() as FiatWalletMediator
                // FiatWalletStep matches SuspendStep for id 2 and AccountWalletViewModel for id 17
                // in slot types and order.
                val step = FiatWalletStep(serverStatusRepository, authMediator, profileMediator, fiatWalletMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            23 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val validationManager = provider2!!.get() as ValidationManager
                val consentMediator = provider3!!.get() as ConsentMediator
                val step = PasswordValidationUseCase(serverStatusRepository, authMediator, validationManager, consentMediator)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            // Id 24 builds an OkHttpClient instead of a mediator and uses all seven slots for
            // interceptors. Every slot is resolved and cast before the environment check, so
            // provider6 must yield a CertificatePinInterceptor even in builds where it is never
            // added.
            24 -> {
                val tokenInterceptor = provider!!.get() as TokenRefreshInterceptor
                val headersInterceptor = provider1!!.get() as HeaderInterceptor
                val errorInterceptor = provider2!!.get() as ErrorInterceptor
                val congestionInterceptor = provider3!!.get() as CongestionScreenInterceptor
                val logInterceptor = provider4!!.get() as PassThroughInterceptor
                val httpLoggingInterceptor = provider5!!.get() as HttpLoggingInterceptor
                val certificateInterceptor = provider6!!.get() as CertificatePinInterceptor
                val builder = OkHttpClient.Builder()
                // Connect and read timeouts are both 30 seconds; the other timeouts keep the
                // OkHttp builder defaults.
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                // addInterceptor registers application interceptors, which OkHttp runs in the
                // order added for the request and in reverse for the response: the header
                // interceptor runs before the token refresh interceptor, and the logging
                // interceptors see requests only after the earlier ones have handled them. Moving
                // a line changes what each interceptor observes.
                builder.addInterceptor(headersInterceptor)
                builder.addInterceptor(tokenInterceptor)
                builder.addInterceptor(errorInterceptor)
                builder.addInterceptor(congestionInterceptor)
                builder.addInterceptor(logInterceptor)
                builder.addInterceptor(httpLoggingInterceptor)
                // The certificate interceptor is only added in production.
                if (EnvironmentProvider.current() == Environment.PROD) {
                    // Added last, so in production it runs after every other interceptor on each
                    // request.
                    builder.addInterceptor(certificateInterceptor)
                }
                // Lets OkHttp retry a request after a connection-level failure instead of failing
                // the call at once.
                builder.retryOnConnectionFailure(true)
                val client = builder.build()
                // Returned directly because an OkHttpClient is not a BaseMediator and cannot go
                // through result; ids 26 to 28 and the else branch return early in the same way.
                return client
            }
            25 -> {
                val serverStatusRepository = provider!!.get() as MetaRepository
                val authMediator = provider1!!.get() as AuthMediator
                val profileMediator = provider2!!.get() as ProfileMediator
                val validationManager = provider3!!.get() as ValidationManager
                // Same slot order and same reordered constructor call as id 18, here for
                // ProfileFactory.
                val step: BaseMediator = ProfileFactory(authMediator, profileMediator, validationManager, serverStatusRepository)
                step.authMediator = provider4!!.get() as AuthMediator
                step.profileMediator = provider5!!.get() as ProfileMediator
                step.transactionOnHoldMediator = provider6!!.get() as TransactionOnHoldMediator
                result = step
            }
            // Id 26 passes all seven providers straight into AnalyticsDataProvider in slot order
            // and returns it directly, without the post-construction field assignments used for
            // the mediators.
            26 -> {
                val currencyMediator = provider!!.get() as CurrencyMediator
                // LocationProvider is the local import alias for ContextEventLogger, so this cast
                // checks against ContextEventLogger.
                val locationProvider = provider1!!.get() as LocationProvider
                val profileRepository = provider2!!.get() as ProfileRepository
                val rateMediator = provider3!!.get() as RateMediator
                val walletMediator = provider4!!.get() as WalletMediator
                val fiatWalletMediator = provider5!!.get() as FiatWalletMediator
                val localeProvider = provider6!!.get() as AppLocaleProvider
                val dataProvider = AnalyticsDataProvider(currencyMediator, locationProvider, profileRepository, rateMediator, walletMediator, fiatWalletMediator, localeProvider)
                return dataProvider
            }
            27 -> {
                // Id 27 reads four API interfaces then three mappers, passing them to
                // AuthRepositoryImpl in the same order they are read.
                val authApi = provider!!.get() as AuthApi
                val authV2Api = provider1!!.get() as AuthV2Api
                val passwordOtpApi = provider2!!.get() as PasswordOtpApi
                val amlPasswordApi = provider3!!.get() as AmlPasswordApi
                val otpMapper = provider4!!.get() as OtpMapper
                val authMapper = provider5!!.get() as AuthMapper
                val passwordMapper = provider6!!.get() as PasswordMapper
                val repository = AuthRepositoryImpl(authApi, authV2Api, passwordOtpApi, amlPasswordApi, otpMapper, authMapper, passwordMapper)
                return repository
            }
            28 -> {
                // Id 28 follows the same pattern for RateRepositoryImpl2: dispatchers, socket
                // manager, Gson and four mappers, in slot order.
                val dispatchers = provider!!.get() as AppDispatchers
                val socketManager = provider1!!.get() as SocketManager
                val gson = provider2!!.get() as Gson
                val walletMapper = provider3!!.get() as WalletMapper
                val profileMapper = provider4!!.get() as ProfileMapper
                val profileInfoMapper = provider5!!.get() as ProfileInfoMapper
                val rateMapper = provider6!!.get() as RateMapper
                val repository = RateRepositoryImpl2(dispatchers, socketManager, gson, walletMapper, profileMapper, profileInfoMapper, rateMapper)
                return repository
            }
            else -> {
                // Reached for every id outside 0–28, for example 29 or -1. Unlike the other
                // branches, provider5 and provider6 here are not called through get but read as
                // InstanceFactory values.
                val resourceProvider = provider!!.get() as ResourceProvider
                // Star projection means the cast checks only that the object is a Mapper; its type
                // arguments are not verified.
                val inputComponentViewStyleMapper = provider1!!.get() as Mapper<*, *>
                val inputComponentStateMapper = provider2!!.get() as Mapper<*, *>
                // Generic arguments are erased at run time, so this unchecked cast cannot detect a
                // mapper of the wrong types; a mismatch would only surface as a ClassCastException
                // when the factory later uses it.
                @Suppress("UNCHECKED_CAST") val textLabelStyleToViewStyleMapper = provider3!!.get() as Mapper<style.LayoutSpec, component.ComponentStyle>
                val textLabelStyleToStateMapper = provider4!!.get() as AddressMapper
                // provider5 must itself be an InstanceFactory, and a null provider5 also fails
                // this cast; its instance is read directly and may be null, in which case the
                // factory receives null design tokens.
                val designTokens = (provider5 as InstanceFactory).instance as DesignTokens?
                val config = (provider6 as InstanceFactory).instance as RememberMeComponentConfig?
                val configDiscreetUi: Boolean? = if (config != null) config.discreetUi else null
                // Null config and null discreetUi both fall back to false: config null gives
                // configDiscreetUi null and so discreetUi false, while a config with discreetUi
                // true gives true.
                val discreetUi = configDiscreetUi ?: false
                // All seven inputs reach the factory in slot order, with the two InstanceFactory
                // values reduced to nullable designTokens and a plain Boolean.
                val factory = InputComponentFactory(resourceProvider, inputComponentViewStyleMapper, inputComponentStateMapper, textLabelStyleToViewStyleMapper, textLabelStyleToStateMapper, designTokens, discreetUi)
                return factory
            }
        }
        // Only reached by the mediator branches, each of which leaves its step in result.
        return result
    }
}
