/*
 * Produces one dependency per instance, picked by the type number fixed at construction, from
 * whatever the single wrapped provider returns. Most types pass a Retrofit to create() and return
 * the generated service interface. The rest build an OkHttpClient, wrap a Context, derive a socket
 * URL from stored preferences, or hand a repository or holder to a new object. get() keeps no
 * result, so every call asks the provider again and constructs a new object.
 */
package di.providers

import android.content.Context
import app.di5.Provider2
import app.repository.MercuryoApiHolder
import app.repository.NetworkCacheHolder
import app.repository.RestrictedOperationRepositoryImpl
import app.rates2.AmlRepositoryImpl
import app.rates2.DataSourceHolder
import app.rates2.MercuryoAdapterRepositoryImpl
import app.rates2.NetworkLocalRepository
import app.rates2.NetworkMonitor
import app.rates2.OperationSourceBinding
import app.util3.AppLocaleProvider
import app.util3.ClipboardHelper
import app.util3.TokenProviderImpl
import app.util3.WebSocketUrlProvider
import api.CampaignApi
import api.ConsentApi
import api.EddTokenApi
import api.ErrorDescriptionApi
import api.ExchangeApi
import api.FeatureToggleApi
import api.MercuryoCallbackApi
import api.PasswordSessionApi
import api.ProfileApi
import api.RateApi
import api.ReferenceDataApi
import api.ReferralProgramApi
import api.LorlaTiaApi
import api.RestrictedOperationApi
import api.SettingsApi
import api.WalletApi
import api.WalletTransferApi
import app.events.EventsV2Api
import apiv2.OperationV2Api
import com.jalronex.data.mappers.JwtMapper
import dagger.internal.Preconditions
import app.datasource.RateQuery
import app.repository.OperationRepository
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.secureprefs.PersistentPreferences
import retrofit2.Retrofit
import app.storage.PersistentPreferenceStorage
import util.StringUtils

/**
 * One provider serves every type, so its result must match the branch's cast: Retrofit for 0–2,
 * 4–18 and 21, HttpLoggingInterceptor for 3, and Context for 19, 22 and 25. Types 23, 24 and 26–28
 * need the named mapper, repository or holder, and any value above 28 or below 0 needs an
 * RateQuery for DataSourceHolder. A mismatch throws ClassCastException inside get().
 */
class AppServiceFactory(private val provider: Provider2<*>, private val type: Int) : Provider2<Any?> {

    /**
     * The module argument is ignored; this constructor yields the same factory as the primary one.
     */
    constructor(module: Any?, provider: Provider2<*>, type: Int) : this(provider, type)

    /**
     * The branch is chosen on every call from the fixed type, so one instance always produces the
     * same kind of object.
     */
    override fun get(): Any = when (type) {
        0 -> {
            // Retrofit.create returns a proxy that implements the interface with the Retrofit
            // instance's base URL, client and converters. checkNotNullFromProvides then throws
            // NullPointerException if the result is null. Branches 1–18 and 21 repeat this
            // pattern.
            val api = (provider.get() as Retrofit).create(LorlaTiaApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        1 -> {
            val api = (provider.get() as Retrofit).create(ConsentApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        2 -> {
            val api = (provider.get() as Retrofit).create(ErrorDescriptionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        3 -> {
            // The interceptor is added as an application interceptor, and
            // retryOnConnectionFailure(true) lets OkHttp retry a request after a connectivity
            // failure before reporting an error.
            val httpLoggingInterceptor = provider.get() as HttpLoggingInterceptor
            OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .retryOnConnectionFailure(true)
                .build()
        }
        4 -> {
            val api = (provider.get() as Retrofit).create(WalletApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        5 -> {
            val api = (provider.get() as Retrofit).create(EventsV2Api::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        6 -> {
            val api = (provider.get() as Retrofit).create(ExchangeApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        7 -> {
            val api = (provider.get() as Retrofit).create(MercuryoCallbackApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        8 -> {
            val api = (provider.get() as Retrofit).create(FeatureToggleApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        9 -> {
            val api = (provider.get() as Retrofit).create(ReferenceDataApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        10 -> {
            val api = (provider.get() as Retrofit).create(RestrictedOperationApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        11 -> {
            val api = (provider.get() as Retrofit).create(SettingsApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        12 -> {
            val api = (provider.get() as Retrofit).create(WalletTransferApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        13 -> {
            val api = (provider.get() as Retrofit).create(OperationV2Api::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        14 -> {
            val api = (provider.get() as Retrofit).create(EddTokenApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        15 -> {
            val api = (provider.get() as Retrofit).create(ProfileApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        16 -> {
            val api = (provider.get() as Retrofit).create(RateApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        17 -> {
            val api = (provider.get() as Retrofit).create(ReferralProgramApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        18 -> {
            val api = (provider.get() as Retrofit).create(CampaignApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        // Types 19, 22 and 25 each wrap the provided Context in a new helper object.
        19 -> AppLocaleProvider(provider.get() as Context)
        // Type 20's provider result must be both PersistentPreferenceStorage and
        // PersistentPreferences, because it is cast to each in turn. The socket URL is the stored
        // base URL with "events/ws/mobile" joined on by StringUtils.appendPath.
        20 -> WebSocketUrlProvider(
            socketUrl = StringUtils.appendPath(
                base = ((provider.get() as PersistentPreferenceStorage) as PersistentPreferences).baseUrl(),
                extension = "events/ws/mobile"
            )
        )
        21 -> {
            val api = (provider.get() as Retrofit).create(PasswordSessionApi::class.java)
            Preconditions.checkNotNullFromProvides(api)
            api
        }
        22 -> ClipboardHelper(context = (provider.get() as Context))
        // From here on the provider's result goes straight into a constructor, and only the cast
        // checks that it has the right type.
        23 -> TokenProviderImpl(mapper = ((provider.get() as JwtMapper)))
        24 -> AmlRepositoryImpl(provider.get() as RestrictedOperationRepositoryImpl)
        25 -> NetworkMonitor(context = (provider.get() as Context))
        26 -> OperationSourceBinding(provider.get() as OperationRepository)
        27 -> MercuryoAdapterRepositoryImpl(provider.get() as MercuryoApiHolder)
        28 -> NetworkLocalRepository(provider.get() as NetworkCacheHolder)
        else -> DataSourceHolder(provider.get() as RateQuery)
    }
}
