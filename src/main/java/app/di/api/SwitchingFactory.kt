/*
 * Supplies shared infrastructure objects chosen by `switchId` on each `get()` call: HTTP logging
 * interceptors, a Moshi instance, a header-adding OkHttp client, storages, a config store,
 * per-service Gson instances and default dispatchers. Most branches need no input. The rest cast
 * `owner` to a specific provider or config type and build on what it returns, so `owner` must have
 * the type that the chosen branch expects or the call throws `ClassCastException`. Nothing is
 * cached, so each call builds a new object.
 */
package app.di.api

import dagger.internal.Preconditions
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.analytics3.JsonEventSerializer as AnalyticsStorageSerializer
import app.analytics2.AppIconManager
import app.payments.ui.ServiceProvider
import app.state4.lambda.ServiceFactory
import bindings.IndexedBinding
import app.di7.SdkConfig
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.rememberme.CheckoutRememberMeFactory
import config.ConfigProvider
import configmodel.AppConfig
import configstore.ConfigStore
import messaging.conversation.cache.KotlinxJsonConverter as JsonStringCodec
import deeplinks.DeeplinkHandler
import app.events9.EventSink as FakeAnalyticsTracker
import fakeanalytics.FakeAnalyticsProviders
import handlers.IndexedHandler
import headers.AcceptLanguageHeaderValue
import app.sdk.info.JsonAcceptProvider
import app.sdk.info.JsonContentTypeProvider
import headers.UserAgentHeaderValue
import headers.ZendeskClientHeaderValue
import headers.ZendeskClientVersionHeaderValue
import headers.ZendeskHeaderFactory
import holder.TabHolder
import interceptors.HeaderInterceptor
import com.squareup.moshi.Moshi
import app.di5.Provider2
import app.media.adapter.WrapperAdapter
import service.ServiceType
import app.di5.SetFactory
import app.util3.DefaultAppDispatchers
import logging.HttpLogger
import messaging.conversation.cache.KotlinxJsonConverter
import address.ui.SimpleObjectProvider
import storage.SerializedStorage

/**
 * `owner` must be a `SimpleObjectProvider` for ids 6 and 7, a `Provider2` for 8, a
 * `ConfigProvider` for 9, a `ServiceFactory` for 10, a `TabHolder` for 12, an `SdkConfig` for 13,
 * a `SetFactory` for 15 and a `ServiceProvider` for 16. Every other id ignores it.
 */
class SwitchingFactory(val switchId: Int, val owner: Any?) : Provider2<Any?> {

    // The first argument is ignored; the given provider becomes the owner.
    constructor(ignored: Any?, provider: Provider2<*>, switchId: Int) : this(switchId, provider)

    /**
     * For example, `switchId` 2 returns a new Moshi on every call. Callers that need one shared
     * instance must wrap this provider in a scoped one.
     */
    override fun get(): Any? = when (switchId) {
        0 -> {
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(10))
            // With level NONE nothing is logged. If the level is raised later, the redacted
            // Authorization header is still masked in the output.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            loggingInterceptor.redactHeader("Authorization")
            loggingInterceptor
        }
        1 -> IndexedBinding(1)
        2 -> Moshi.Builder().build()
        3 -> IndexedBinding(2)
        4 -> IndexedHandler(26)
        5 -> IndexedBinding(3)
        // `JsonStringCodec` is an import alias of `KotlinxJsonConverter`, so branches 6 and 7 cast
        // to the same class and build the same kind of storage.
        6 -> SerializedStorage((owner as SimpleObjectProvider).get() as JsonStringCodec)
        7 -> SerializedStorage((owner as SimpleObjectProvider).get() as KotlinxJsonConverter)
        8 -> {
            val headerFactory = (owner as Provider2<*>).get() as ZendeskHeaderFactory

            val httpClient = OkHttpClient.Builder()

            // The header values are provider objects rather than strings. The header interceptor
            // decides how and when each one yields its text.
            val headers = arrayOf<Pair<String, Any>>(
                "Accept" to JsonAcceptProvider(1, null),
                "Content-Type" to JsonContentTypeProvider(1, null),
                "Accept-Language" to AcceptLanguageHeaderValue(headerFactory.localeProvider),
                "User-Agent" to UserAgentHeaderValue(),
                "X-Zendesk-Client" to ZendeskClientHeaderValue(),
                "X-Zendesk-Client-Version" to ZendeskClientVersionHeaderValue()
            )
            // `toSet` keeps insertion order and drops only pairs that are equal in both name and
            // value.
            val headerInterceptor = HeaderInterceptor(headers.toSet())

            // The header interceptor is added first, so the logging interceptor, when enabled,
            // sees requests that already carry these headers.
            val interceptors = arrayOf<Interceptor>(
                headerInterceptor,
                headerFactory.loggingInterceptor
            )
            for (interceptor in interceptors) {
                httpClient.addInterceptor(interceptor)
            }

            httpClient.build()
        }
        // The app config is read once from the provider, when this branch runs, and handed to the
        // store.
        9 -> ConfigStore((owner as ConfigProvider).get() as AppConfig)
        10 -> SerializedStorage((owner as ServiceFactory).get() as AnalyticsStorageSerializer)
        11 -> {
            // Configured the same way as branch 0, differing only in the argument passed to
            // `HttpLogger`.
            val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(20))
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            loggingInterceptor.redactHeader("Authorization")
            loggingInterceptor
        }
        12 -> {
            // The `TabHolder`'s value must be an `Environment`, or this cast throws before the
            // null check runs.
            val environment = (owner as TabHolder).value as Environment
            Preconditions.checkNotNullFromProvides(environment)
            environment
        }
        // `publicKey`, `environment` and `designTokens` are read from the `SdkConfig` at call
        // time, so later changes to it affect only later calls.
        13 -> (owner as SdkConfig).run {
            CheckoutRememberMeFactory(
                publicKey,
                environment,
                designTokens
            )
        }
        14 -> IndexedBinding(6)
        // The handler receives whatever set the `SetFactory` yields, without checking element
        // types.
        15 -> DeeplinkHandler((owner as SetFactory).get() as Set<*>)
        16 -> {
            val realImpl = (owner as ServiceProvider).get() as AppIconManager
            // The fake implementation is still resolved, but the real one is always returned
            FakeAnalyticsProviders.eventSinkProvider.get() as FakeAnalyticsTracker
            realImpl
        }
        17 -> {
            // Branches 17 to 28 differ only in the ServiceType whose Gson a fresh builder makes.
            val builder = WrapperAdapter()
            builder.value = ServiceType.NEWSLETTER_SUBSCRIPTION
            // The service type is set before `createGson`, so the Gson is built for that type.
            // Each call uses a fresh builder, so no type carries over between calls.
            builder.createGson()
        }
        18 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.PUSH_NOTIFICATION_GATEWAY
            builder.createGson()
        }
        19 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.AFFILIATION
            builder.createGson()
        }
        20 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.AML
            builder.createGson()
        }
        21 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.PUBLIC
            builder.createGson()
        }
        22 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.CHALLENGE
            builder.createGson()
        }
        23 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.CONSENT
            builder.createGson()
        }
        24 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.ERROR_DESCRIPTOR
            builder.createGson()
        }
        25 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.FEATURE_TOGGLE
            builder.createGson()
        }
        26 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.META
            builder.createGson()
        }
        27 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.PROFILE
            builder.createGson()
        }
        28 -> {
            val builder = WrapperAdapter()
            builder.value = ServiceType.RATE
            builder.createGson()
        }
        else -> DefaultAppDispatchers()
    }
}
