/*
 * Builds storage, an OkHttp client and persistence-backed repositories from two providers, with
 * the id deciding what each must yield. The common provider gives a Context, an SdkContext or a
 * CoroutineDispatcher, and the other provider gives MessagingSettings, a cache File or a
 * KeyValueStorage. The repositories for id 2, id 3 and the default all take the dispatcher first
 * and the storage second. The two-argument constructor fixes id 3, the TrackingClient.
 */
package app.di.core

import android.content.Context
import app.conversation.ConversationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.di5.Provider2
import headers.ZendeskClientHeaderValue
import interceptors.HeaderInterceptor
import app.persistence.StorageFactory
import app.sdk.info.JsonAcceptProvider
import app.sdk.info.JsonContentTypeProvider
import app.sdk.info.LocaleTagProvider
import app.sdk.info.SdkContext
import app.sdk.info.SdkVersionProvider
import app.sdk.info.UserAgentProvider
import app.storage.KeyValueStorage
import app.storage.PageViewsSerializer
import app.support.SupportRepository
import app.tracking.TrackingClient
import app.di5.InstanceFactory
import app.util.provider.ValueProvider
import java.io.File
import messaging.MessagingSettings
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class HttpClientFactory : Provider2<Any?> {
    @JvmField
    val id: Int

    @JvmField
    val common: ValueProvider

    @JvmField
    val provider: Provider2<*>

    // The leading argument is ignored.
    constructor(unused: Any?, common: ValueProvider, provider: Provider2<*>, id: Int) {
        this.id = id
        this.common = common
        this.provider = provider
    }

    /**
     * Here provider comes before common, the reverse of the other two constructors, so callers
     * must mind the argument order.
     */
    constructor(provider: Provider2<*>, common: InstanceFactory<*>, id: Int) {
        this.id = id
        this.provider = provider
        this.common = common
    }

    constructor(common: InstanceFactory<*>, provider: Provider2<*>) {
        this.id = 3
        this.common = common
        this.provider = provider
    }

    override fun get(): Any {
        return when(id) {
            0 -> {
                val context = common.get() as Context
                val messagingSettings = provider.get() as MessagingSettings
                // The storage is named pageviews and encoded with PageViewsSerializer, and
                // messagingSettings.storageType chooses its kind.
                StorageFactory.create("pageviews", context, PageViewsSerializer, messagingSettings.storageType)
            }
            1 -> {
                val headerFactory = common.get() as SdkContext
                val cacheDir = provider.get() as File
                val builder = OkHttpClient.Builder()
                // Unlike HeadersFactory, this branch takes the locale, user agent and client
                // version values from the SdkContext rather than from a LocaleProvider or
                // argument-free objects.
                val headers = setOf(
                    Pair("Accept", JsonAcceptProvider(1, null)),
                    Pair("Content-Type", JsonContentTypeProvider(1, null)),
                    Pair("Accept-Language", LocaleTagProvider(headerFactory, null)),
                    Pair("User-Agent", UserAgentProvider(headerFactory, null)),
                    Pair("X-Zendesk-Client", ZendeskClientHeaderValue()),
                    Pair("X-Zendesk-Client-Version", SdkVersionProvider(headerFactory, null))
                )
                val headerInterceptor = HeaderInterceptor(headers)
                // The header interceptor is added before the SdkContext's own interceptor, so that
                // one sees requests already carrying these headers.
                val interceptors = arrayOf<Interceptor>(headerInterceptor, headerFactory.interceptor)
                for (interceptor in interceptors) {
                    builder.addInterceptor(interceptor)
                }
                // 20 MiB response cache
                builder.cache(Cache(cacheDir, 20971520L))
                builder.build()
            }
            2 -> {
                // Here the storage is fetched before the dispatcher, as in the default branch. Id
                // 3 asks in the opposite order, which matters only if either get has side effects.
                val keyValueStorage = provider.get() as KeyValueStorage
                val persistenceDispatcher = common.get() as CoroutineDispatcher
                SupportRepository(persistenceDispatcher, keyValueStorage)
            }
            3 -> {
                val persistenceDispatcher = common.get() as CoroutineDispatcher
                val keyValueStorage = provider.get() as KeyValueStorage
                TrackingClient(persistenceDispatcher, keyValueStorage)
            }
            else -> {
                val keyValueStorage = provider.get() as KeyValueStorage
                val persistenceDispatcher = common.get() as CoroutineDispatcher
                ConversationsRepository(persistenceDispatcher, keyValueStorage)
            }
        }
    }
}
