package app.di.api

import android.content.Context
import android.net.ConnectivityManager
import app.analytics2.AnalyticsHolder
import app.analytics2.AnalyticsManager
import app.analytics2.ConnectivityHolder
import app.analytics.DeviceStateHolder
import app.analytics2.EventFlowHolder
import app.analytics2.PushTokenRegistrar
import app.analytics2.ScreenViewAnalyticsManager
import app.checkout.CheckoutApi
import app.checkout.SessionApi
import app.common.AppEnvironment
import app.context.PreferenceStore
import app.context.ResourceProvider
import app.device.DeviceInfo
import app.di5.Provider2
import app.environment.EnvironmentService
import app.events6.AnalyticsTracker
import app.events.loggers.ContextEventLogger
import app.events.loggers.EventLogger
import dagger.internal.Preconditions
import api.insights.InsightsApi
import app.insights.data.InsightRepository
import app.insights.domain.InsightService
import app.insights.network.TypedInterceptor
import app.json.JsonFormat
import app.locale.LocaleProvider
import app.mapping.ImageComponentMapper
import app.mapping.ImageMapper
import app.mapping.TextComponentMapper
import app.mapping.TextLabelMapper
import app.messaging.MessagingApi
import app.network.logging.LoggingInterceptor
import app.rememberme.AuthenticationRepository
import app.rememberme.ConsumerRepository
import app.rememberme.TokeniseRepository
import app.request.CheckoutRequest
import app.request.CheckoutRequestHolder
import app.retrofit.ConverterFactories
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
import retrofit2.Retrofit

/**
 * One provider supplies the single dependency each id needs. Its get() must return the type cast
 * in that branch, or get() throws ClassCastException. Ids 0 to 28 are listed; every other id,
 * negatives included, builds a LocaleProvider.
 */
class ApiFactory : Provider2<Any?> {
    @JvmField
    val id: Int

    @JvmField
    val provider: Provider2<*>

    // The leading argument is ignored.
    constructor(unused: Any?, provider: Provider2<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    /**
     * Same as the three-argument form, without the ignored leading argument.
     */
    constructor(provider: Provider2<*>, id: Int) {
        this.id = id
        this.provider = provider
    }

    override fun get(): Any {
        return when(id) {
            0 -> {
                // Retrofit.create makes a new proxy on every call. Callers that want one instance
                // must cache it themselves.
                val api: CheckoutApi = (provider.get() as Retrofit).create(CheckoutApi::class.java)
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
                val json = provider.get() as JsonFormat
                // The converter is tied to the application/json media type.
                ConverterFactories.create(json, "application/json".toMediaType())
            }
            4 -> {
                val api = provider.get() as InsightsApi
                InsightRepository(api)
            }
            5 -> {
                val loggingInterceptor = provider.get() as LoggingInterceptor
                // Ids 5 and 12 build the same client except for the TypedInterceptor argument, 0
                // or 1. Keep their durations and protocol settings in step.
                val builder = OkHttpClient.Builder()
                // TypedInterceptor is added before loggingInterceptor.
                builder.a(TypedInterceptor(0))
                builder.a(loggingInterceptor)
                // Durations passed below are 30, 30 and 50 seconds.
                val unit = TimeUnit.SECONDS
                builder.c(30L, unit)
                builder.e(30L, unit)
                builder.f(50L, unit)
                // Only HTTP/1.1 is offered, so these clients never negotiate HTTP/2.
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
                val environment = provider.get() as AppEnvironment
                EnvironmentService(environment)
            }
            11 -> {
                val authenticationApi = provider.get() as AuthenticationApi
                AuthenticationRepository(authenticationApi)
            }
            12 -> {
                val loggingInterceptor = provider.get() as LoggingInterceptor
                val builder = OkHttpClient.Builder()
                builder.a(TypedInterceptor(1))
                builder.a(loggingInterceptor)
                val unit = TimeUnit.SECONDS
                builder.c(30L, unit)
                builder.e(30L, unit)
                builder.f(50L, unit)
                builder.protocols(listOf(Protocol.HTTP_1_1))
                builder.build()
            }
            13 -> {
                val textLabelMapper = provider.get() as TextLabelMapper
                TextComponentMapper(textLabelMapper)
            }
            14 -> {
                val imageMapper = provider.get() as ImageMapper
                ImageComponentMapper(imageMapper)
            }
            15 -> {
                val request = provider.get() as CheckoutRequest
                CheckoutRequestHolder(request)
            }
            16 -> {
                val holder = provider.get() as AnalyticsHolder
                AnalyticsManager(holder)
            }
            17 -> {
                val environment = provider.get() as AppEnvironment
                PushTokenRegistrar(environment)
            }
            18 -> {
                val holder = provider.get() as AnalyticsHolder
                ScreenViewAnalyticsManager(holder)
            }
            19 -> {
                val holder = provider.get() as AnalyticsHolder
                EventFlowHolder(holder)
            }
            20 -> {
                val manager = provider.get() as ConnectivityManager
                ConnectivityHolder(manager)
            }
            21 -> {
                val environment = provider.get() as AppEnvironment
                DeviceStateHolder(environment)
            }
            22 -> {
                val holder = provider.get() as AnalyticsHolder
                AnalyticsTracker(holder)
            }
            23 -> {
                // The cast throws if the provider does not yield a Context, even though
                // EventLogger takes no arguments.
                provider.get() as Context
                EventLogger()
            }
            24 -> {
                val context = provider.get() as Context
                ContextEventLogger(context)
            }
            25 -> {
                val context = provider.get() as Context
                ResourceProvider(context)
            }
            26 -> {
                val context = provider.get() as Context
                // Ids 26 and 27 build a PreferenceStore on the same Context. Only the second
                // argument differs: 1 here, 2 below.
                PreferenceStore(context, 1)
            }
            27 -> {
                val context = provider.get() as Context
                PreferenceStore(context, 2)
            }
            28 -> {
                val api: MessagingApi = (provider.get() as Retrofit).create(MessagingApi::class.java)
                Preconditions.checkNotNull(api)
                api
            }
            else -> {
                // Reached for any id outside 0 to 28. HeadersFactory relies on this to get its
                // LocaleProvider.
                val context = provider.get() as Context
                LocaleProvider(context)
            }
        }
    }
}
