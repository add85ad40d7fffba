/*
 * Builds networking clients, Retrofit services, analytics components and repositories for
 * dependency injection, choosing which one from `factoryIndex` on each `get()` call. Each branch
 * resolves `dep1`, `dep2` and `dep3` and casts their results to the types that branch expects, so
 * the meaning of the three providers depends on the index they were wired with. The cast that does
 * not match fails with a `ClassCastException` at `get()` time, not at construction. Every call
 * builds a new object.
 */
package app.di.api

import dagger.internal.Preconditions
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import android.content.Context
import api.CampaignApi
import api.ChallengeApi
import api.ConsentApi
import api.ErrorDescriptionApi
import api.FeatureToggleApi
import api.FingerprintMarketingApi
import api.UserAcquisitionApi
import app.analytics2.AnalyticsBatcher
import app.analytics2.AnalyticsBatcherLegacy
import app.analytics2.AnalyticsManager
import app.events8.ResultListener
import com.jalronex.domain.enums.analytics.AnalyticType
import app.analytics2.ConnectionManager
import app.db.insert.Dao3 as CurrencyDao
import app.db.insert.Dao12 as WalletDao
import app.rates2.PaymentRepository
import app.rates2.PhoneRepositoryImpl
import app.repository.AffiliationRepositoryImpl
import app.repository.ChallengeRepository
import app.repository.ConsentRepositoryImpl
import app.repository.CurrencyRepository
import app.repository.FeatureToggleRemoteSource
import app.repository.PhoneRepository
import app.repository.TreasureHuntRepository
import app.repository.WalletRepository
import app.state4.NullableStateHolderB
import app.network.BuildProvider
import app.network.ThemeHolder
import checkoutenv.EnvironmentConfig
import com.garvatro.components.core.data.remote.CardCvvTokenizeApi
import com.garvatro.components.interfaces.Environment
import com.jalronex.data.mappers.ChallengeMapper
import com.jalronex.data.mappers.ConsentMapper
import com.jalronex.data.mappers.CurrencyMapper
import com.jalronex.data.mappers.FeatureToggleMapper
import com.jalronex.data.mappers.TreasureHuntMapper
import com.jalronex.data.mappers.WalletMapper
import com.jalronex.domain.mediators.AuthMediator
import app.analytics.AnalyticParamsProvider
import app.dispatchers.AppDispatchers
import app.provider.UuidProvider
import app.coroutine2.ScopeHolder
import payment.session.api.PaymentSessionApi
import app.errors2.ErrorInterceptor
import api.insights.InsightsApi
import okhttp3.Interceptor
import java.io.File
import app.di5.Provider2
import app.util3.AppLocaleProvider
import marks.ItemModel
import marks.PaymentGateway
import app.storage.PreferenceStorage
import app.support2.PaymentComponentUtils
import com.jalronex.domain.enums.Environment as AppEnvironment
import app.keyboard.ResourcesProvider
import app.ui.viewmodel.SocketManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * `dep1` to `dep3` are resolved on every `get()`, so whether two calls share a dependency is
 * decided by those providers' own scoping. Any index outside 0 to 19, negative ones included,
 * falls through to the wallet repository branch.
 */
class DependencyFactory(
    val dep1: Provider2<*>,
    val dep2: Provider2<*>,
    val dep3: Provider2<*>,
    val factoryIndex: Int
) : Provider2<Any?> {

    /**
     * The first argument is dropped, and the remaining four are passed on in the same order.
     */
    constructor(
        ignored: Any?,
        dep1: Provider2<*>,
        dep2: Provider2<*>,
        dep3: Provider2<*>,
        factoryIndex: Int
    ) : this(dep1, dep2, dep3, factoryIndex)

    /**
     * Every branch resolves all three providers, in `dep1`, `dep2`, `dep3` order. For plain
     * constructor branches, that order must match the constructor's parameter order, because the
     * arguments are positional.
     */
    override fun get(): Any? = when (factoryIndex) {
        0 -> {
            val loggingInterceptor = dep1.get() as HttpLoggingInterceptor
            val headerInterceptor = dep2.get() as Interceptor
            val cacheDir = dep3.get() as File
            // Application interceptors run in the order they are added. The logging interceptor
            // therefore sees each request before the header interceptor has added its headers.
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(headerInterceptor)
            // The response cache lives in the resolved directory and is capped at `MAX_CACHE_SIZE`
            // bytes.
            builder.cache(Cache(cacheDir, MAX_CACHE_SIZE))
            builder.build()
        }
        // Builds a general Retrofit instance from an injected base URL, client and converter,
        // unlike branches 2, 9 and 10, which make their own Moshi converter and call `create`
        // themselves.
        1 -> {
            val baseUrl = dep1.get() as String
            val okHttpClient = dep2.get() as OkHttpClient
            val converterFactory = dep3.get() as Converter.Factory
            val builder = Retrofit.Builder()
            // Retrofit parses the string as an HTTP URL here. It throws `IllegalArgumentException`
            // if the string is not a valid http or https URL, or if its path does not end in a
            // slash.
            builder.baseUrl(baseUrl)
            builder.client(okHttpClient)
            builder.addConverterFactory(converterFactory)
            builder.build()
        }
        // Insights api
        2 -> {
            val moshi = dep1.get() as Moshi
            val httpClient = dep2.get() as OkHttpClient
            val environmentConfig = dep3.get() as EnvironmentConfig
            val builder = Retrofit.Builder()
            // This when has no else, so it compiles only while it covers every Environment value.
            // Any new value needs a URL added here. The backend.url setting replaces it.
            val baseUrl = System.getProperty(AppEnvironment.BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: when (environmentConfig.environment) {
                Environment.PRODUCTION -> "https://checkout-android-components-insights.garvatro.com"
                Environment.SANDBOX -> "https://checkout-android-components-insights.sandbox.garvatro.com"
            }
            // For example, with the property unset or only spaces and `environment` PRODUCTION,
            // the production insights host is used. With a non-blank property, that value is used
            // as is, untrimmed.
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))
            builder.client(httpClient)
            // `create` returns a generated implementation of the interface. Dagger's
            // `checkNotNullFromProvides` throws `NullPointerException` if it is null, and
            // otherwise returns it unchanged.
            val api = builder.build().create(InsightsApi::class.java) as InsightsApi
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        // The `Map` cast cannot check key or value types at runtime, so a map with other entry
        // types only fails later, when its entries are read.
        @Suppress("UNCHECKED_CAST")
        3 -> AnalyticsManager(
            dep1.get() as Map<AnalyticType, ResultListener>,
            dep2.get() as ScopeHolder,
            dep3.get() as AnalyticParamsProvider
        )
        // This branch and the legacy batcher both receive an `AnalyticsManager` from `dep1`. They
        // share one manager only if that provider returns the same instance each time.
        4 -> AnalyticsBatcher(
            dep1.get() as AnalyticsManager,
            dep2.get() as ScopeHolder,
            dep3.get() as AppDispatchers
        )
        5 -> AnalyticsBatcherLegacy(
            dep1.get() as AnalyticsManager,
            dep2.get() as ScopeHolder,
            dep3.get() as AppDispatchers
        )
        6 -> ConnectionManager(
            dep1.get() as Context,
            dep2.get() as AuthMediator,
            dep3.get() as SocketManager
        )
        // Built the same way as branch 0. It is a separate client with its own cache, unless the
        // injected directory is the same one.
        7 -> {
            val loggingInterceptor = dep1.get() as HttpLoggingInterceptor
            val headerInterceptor = dep2.get() as Interceptor
            val cacheDir = dep3.get() as File
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(headerInterceptor)
            builder.cache(Cache(cacheDir, MAX_CACHE_SIZE))
            builder.build()
        }
        8 -> {
            val baseUrl = dep1.get() as String
            val okHttpClient = dep2.get() as OkHttpClient
            val converterFactory = dep3.get() as Converter.Factory
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(okHttpClient)
            builder.addConverterFactory(converterFactory)
            builder.build()
        }
        // The base URL comes from `PaymentComponentUtils` for the resolved environment, rather
        // than from a local `when`.
        9 -> {
            val moshi = dep1.get() as Moshi
            val httpClient = dep2.get() as OkHttpClient
            val environment = dep3.get() as Environment
            val builder = Retrofit.Builder()
            // The payments API of the environment, or the backend.url setting.
            val baseUrl = PaymentComponentUtils.baseUrlFor(environment)
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))
            builder.client(httpClient)
            val api = builder.build().create(CardCvvTokenizeApi::class.java) as CardCvvTokenizeApi
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        10 -> {
            val moshi = dep1.get() as Moshi
            val httpClient = dep2.get() as OkHttpClient
            val environment = dep3.get() as Environment
            val builder = Retrofit.Builder()
            // In the sandbox a non-blank system property may override the base URL
            var overrideUrl: String? = null
            // The override property is read only in SANDBOX. In PRODUCTION it is ignored, even
            // when set.
            if (environment == Environment.SANDBOX) {
                val property = System.getProperty("checkout.api.base.url.override")
                if (property != null && !property.isBlank()) {
                    // Only the override is trimmed. For example, "  value  " becomes "value",
                    // while `backend.url` is used untrimmed.
                    overrideUrl = property.trim()
                }
            }
            // The backend.url setting (the stand-in backend on this machine), then a non-null
            // override, take priority over both default URLs.
            val baseUrl = System.getProperty(AppEnvironment.BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: overrideUrl ?: when (environment) {
                Environment.SANDBOX -> "https://devices.api.sandbox.garvatro.com/"
                Environment.PRODUCTION -> "https://devices.api.garvatro.com/"
            }
            // Both default URLs end in a slash, which Retrofit requires of any base URL with a
            // path.
            builder.baseUrl(baseUrl)
            builder.addConverterFactory(MoshiConverterFactory.create(moshi))
            builder.client(httpClient)
            val api = builder.build().create(PaymentSessionApi::class.java) as PaymentSessionApi
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        11 -> ErrorInterceptor(
            dep1.get() as AppLocaleProvider,
            dep2.get() as ErrorDescriptionApi,
            dep3.get() as Gson
        )
        // Branches 12 to 20 only pass the three resolved objects straight to a constructor; no
        // other setup happens here.
        12 -> PaymentRepository(
            dep1.get() as PaymentGateway,
            dep2.get() as PreferenceStorage,
            dep3.get() as UuidProvider
        )
        // The repository built here takes another `PhoneRepository` from `dep2` as one of its
        // inputs.
        13 -> PhoneRepositoryImpl(
            dep1.get() as ItemModel,
            dep2.get() as PhoneRepository,
            dep3.get() as NullableStateHolderB
        )
        // Affilation Repository
        14 -> AffiliationRepositoryImpl(
            dep1.get() as FingerprintMarketingApi,
            dep2.get() as ResourcesProvider,
            dep3.get() as BuildProvider
        )
        // The locale provider from `dep3` goes in beside the API and mapper, and is also used by
        // the error interceptor and the treasure hunt branch.
        15 -> ConsentRepositoryImpl(
            dep1.get() as ConsentApi,
            dep2.get() as ConsentMapper,
            dep3.get() as AppLocaleProvider
        )
        // Challenge Repository
        16 -> ChallengeRepository(
            dep1.get() as UserAcquisitionApi,
            dep2.get() as ChallengeApi,
            dep3.get() as ChallengeMapper
        )
        // Currency Repository
        17 -> CurrencyRepository(
            dep1.get() as AppDispatchers,
            dep2.get() as CurrencyDao,
            dep3.get() as CurrencyMapper
        )
        // Feature Toggle Remote Source
        18 -> FeatureToggleRemoteSource(
            dep1.get() as FeatureToggleMapper,
            dep2.get() as FeatureToggleApi,
            dep3.get() as ThemeHolder
        )
        // The last listed index. Everything above 19 is served by the `else` branch.
        19 -> TreasureHuntRepository(
            dep1.get() as CampaignApi,
            dep2.get() as AppLocaleProvider,
            dep3.get() as TreasureHuntMapper
        )
        else -> WalletRepository(
            dep1.get() as AppDispatchers,
            dep2.get() as WalletDao,
            dep3.get() as WalletMapper
        )
    }

    /**
     * The cache cap is shared by branches 0 and 7: 20 × 1024 × 1024 = 20971520 bytes.
     */
    private companion object {
        // 20 MiB HTTP cache
        const val MAX_CACHE_SIZE = 20971520L
    }
}
