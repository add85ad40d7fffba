/*
 * Builds one object per call to get, choosing what to build by the integer id fixed at
 * construction and feeding it the single value that provider yields. The id decides both the type
 * provider.get() must have (Retrofit, Json, DeviceInfo, Context, HttpLoggingInterceptor,
 * ScopeHolder, AnalyticsManager or another input) and the type returned. A mismatched pairing
 * therefore fails with ClassCastException at the first get, not at construction. Results include
 * Retrofit service interfaces, a JSON converter factory, two OkHttp clients, repositories,
 * analytics and event holders, mappers and, for any id outside 0 to 28, a LocaleProvider, which
 * HeadersFactory reads through its ApiFactory. The class keeps no result, so every get constructs
 * a new instance.
 */
package app.di.api

import android.content.Context
import android.net.ConnectivityManager
import app.analytics2.AnalyticsHolder
import app.analytics2.AnalyticsManager
import app.analytics2.ConnectivityHolder
import app.analytics2.PushTokenRegistrar as DeviceStateHolder
import app.analytics2.EventFlowHolder
import app.analytics2.PushTokenRegistrar
import app.analytics2.ScreenViewTracker
import app.checkout.CheckoutApi
import app.checkout.SessionApi
import app.coroutine2.ScopeHolder
import app.events8.AppsFlyerEventLogger
import app.events8.FirebaseEventLogger
import app.device.DeviceInfo
import app.di5.Provider2
import app.environment.EnvironmentService
import app.events.loggers.ContextEventLogger
import app.events6.AnalyticsTracker
import dagger.internal.Preconditions
import api.insights.InsightsApi
import app.insights.data.InsightRepository
import app.insights.domain.InsightService
import app.insights.network.TypedInterceptor
import app.locale.LocaleProvider
import app.mapping6.AddressMapper
import app.mapping6.CheckboxStateMapper
import app.mapping6.IconMapper
import app.mapping6.PaymentResultMapper
import app.messaging.MessagingApi
import app.rememberme.AuthenticationRepository
import app.rememberme.ConsumerRepository
import app.rememberme.TokeniseRepository
import app.request.CheckoutRequest
import app.request.CheckoutRequestHolder
import app.sdk.info.DeviceHeaderProvider
import app.session.SessionDataSource
import app.session.SessionRepository
import com.garvatro.components.rememberme.data.AuthenticationApi
import com.garvatro.components.rememberme.data.ConsumerApi
import com.garvatro.components.rememberme.data.TokeniseApi
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.serialization.json.Json
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.Retrofit

class ApiFactory : Provider2<Any?> {
    /**
     * Selects the branch of get. Since it is a val, one ApiFactory builds the same kind of object
     * on every call.
     */
    @JvmField
    val id: Int

    /**
     * Source of the one dependency each branch needs. It is typed Provider2<*>, so every branch
     * casts its value to the type it expects.
     */
    @JvmField
    val provider: Provider2<*>

    // The leading argument is ignored.
    constructor(unused: Any?, provider: Provider2<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    constructor(provider: Provider2<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    /**
     * The when checks id on every call. Ids 0 through 28 each have their own branch, and every
     * other Int, negative ones included, falls to the LocaleProvider branch at the end.
     */
    override fun get(): Any {
        return when(id) {
            0 -> {
                // Retrofit.create returns an implementation of the CheckoutApi interface that
                // sends calls through the supplied Retrofit instance's base URL, client and
                // converters.
                val api: CheckoutApi = (provider.get() as Retrofit).create(CheckoutApi::class.java)
                // checkNotNull throws NullPointerException if create gave null and otherwise
                // passes api through unchanged. The same guard follows create for ids 1 and 28.
                Preconditions.checkNotNull(api)
                api
            }
            1 -> {
                val api: SessionApi = (provider.get() as Retrofit).create(SessionApi::class.java)
                Preconditions.checkNotNull(api)
                api
            }
            2 -> {
                val deviceInfo = provider.get() as DeviceInfo
                DeviceHeaderProvider(deviceInfo)
            }
            3 -> {
                val json = provider.get() as Json
                // The factory lets Retrofit encode and decode bodies with this Json instance and
                // labels the bodies it writes application/json.
                json.asConverterFactory("application/json".toMediaType())
            }
            4 -> {
                val api = provider.get() as InsightsApi
                InsightRepository(api)
            }
            5 -> {
                val loggingInterceptor = provider.get() as HttpLoggingInterceptor
                val builder = OkHttpClient.Builder()
                // Application interceptors run in the order they are added. TypedInterceptor(0)
                // therefore changes the request before the logging interceptor records it, and the
                // logger sees the response before TypedInterceptor does.
                builder.addInterceptor(TypedInterceptor(0))
                builder.addInterceptor(loggingInterceptor)
                val unit = TimeUnit.SECONDS
                // Connecting and reading each give up after 30 seconds, while writing a request
                // body may take up to 50.
                builder.connectTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(50L, unit)
                // Limiting protocols to HTTP/1.1 stops OkHttp from negotiating HTTP/2 with the
                // server.
                builder.protocols(listOf(Protocol.HTTP_1_1))
                builder.build()
            }
            6 -> {
                val insightRepository = provider.get() as InsightRepository
                InsightService(insightRepository)
            }
            7 -> {
                val api = provider.get() as ConsumerApi
                ConsumerRepository(api)
            }
            8 -> {
                val api = provider.get() as TokeniseApi
                TokeniseRepository(api)
            }
            9 -> {
                val dataSource = provider.get() as SessionDataSource
                SessionRepository(dataSource)
            }
            10 -> {
                val applicationScope = provider.get() as ScopeHolder
                EnvironmentService(applicationScope)
            }
            11 -> {
                val authenticationApi = provider.get() as AuthenticationApi
                AuthenticationRepository(authenticationApi)
            }
            12 -> {
                val loggingInterceptor = provider.get() as HttpLoggingInterceptor
                val builder = OkHttpClient.Builder()
                // Apart from passing 1 instead of 0 to TypedInterceptor, this client is built
                // exactly like the one for id 5.
                builder.addInterceptor(TypedInterceptor(1))
                builder.addInterceptor(loggingInterceptor)
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(30L, unit)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(50L, unit)
                builder.protocols(listOf(Protocol.HTTP_1_1))
                builder.build()
            }
            13 -> {
                val textLabelMapper = provider.get() as AddressMapper
                CheckboxStateMapper(textLabelMapper)
            }
            14 -> {
                val imageMapper = provider.get() as PaymentResultMapper
                IconMapper(imageMapper)
            }
            15 -> {
                val request = provider.get() as CheckoutRequest
                CheckoutRequestHolder(request)
            }
            16 -> {
                val analyticsManager = provider.get() as AnalyticsManager
                AnalyticsHolder(analyticsManager)
            }
            17 -> {
                val applicationScope = provider.get() as ScopeHolder
                EventFlowHolder(applicationScope)
            }
            18 -> {
                val analyticsManager = provider.get() as AnalyticsManager
                ScreenViewTracker(analyticsManager)
            }
            19 -> {
                val applicationScope = provider.get() as ScopeHolder
                EventFlowHolder(applicationScope)
            }
            20 -> {
                val manager = provider.get() as ConnectivityManager
                ConnectivityHolder(manager)
            }
            21 -> {
                val applicationScope = provider.get() as ScopeHolder
                // DeviceStateHolder is an import alias of PushTokenRegistrar, so this branch
                // builds a PushTokenRegistrar on the application scope.
                DeviceStateHolder(applicationScope)
            }
            22 -> {
                val analyticsManager = provider.get() as AnalyticsManager
                AnalyticsTracker(analyticsManager)
            }
            23 -> {
                // The cast throws if the provider does not yield a Context, even though
                // the address finder takes no arguments.
                provider.get() as Context
                app.network.LocalAddressFinder()
            }
            24 -> {
                val context = provider.get() as Context
                ContextEventLogger(context)
            }
            25 -> {
                val context = provider.get() as Context
                AppsFlyerEventLogger(context)
            }
            26 -> {
                val context = provider.get() as Context
                // Ids 26 and 27 build a FirebaseEventLogger on the same Context. Only the second
                // argument differs: 1 here, 2 below.
                FirebaseEventLogger(context, 1)
            }
            27 -> {
                val context = provider.get() as Context
                FirebaseEventLogger(context, 2)
            }
            28 -> {
                // Follows the same create-and-check pattern as ids 0 and 1. The Retrofit instance
                // the provider yields decides where MessagingApi calls go.
                val api: MessagingApi = (provider.get() as Retrofit).create(MessagingApi::class.java)
                Preconditions.checkNotNull(api)
                api
            }
            else -> {
                // HeadersFactory relies on this branch. An ApiFactory built with, say, id 29 or id
                // -1 and a provider yielding a Context returns LocaleProvider(context) here.
                val context = provider.get() as Context
                LocaleProvider(context)
            }
        }
    }
}
