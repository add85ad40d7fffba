package app.di.api

import app.di5.Provider2
import app.locale.LocaleProvider
import app.network.headers.HeaderInterceptor
import app.network.locale.AcceptLanguageInterceptor
import app.sdk.headers.AcceptHeaderProvider
import app.sdk.headers.AcceptLanguageHeaderProvider
import app.sdk.headers.ClientHeaderProvider
import app.sdk.headers.ClientVersionHeaderProvider
import app.sdk.headers.ContentTypeHeaderProvider
import app.sdk.headers.UserAgentHeaderProvider

/**
 * Builds header interceptors from the LocaleProvider that moduleProvider returns. That ApiFactory
 * needs an id outside 0 to 28, or the cast throws.
 */
class HeadersFactory : Provider2<Any?> {
    @JvmField
    val id: Int

    @JvmField
    val moduleProvider: ApiFactory

    // The leading argument is ignored.
    constructor(unused: Any?, moduleProvider: ApiFactory, id: Int) {
        this.id = id
        this.moduleProvider = moduleProvider
    }

    /**
     * The one-argument form always builds an AcceptLanguageInterceptor, as id 1.
     */
    constructor(moduleProvider: ApiFactory) {
        this.id = 1
        this.moduleProvider = moduleProvider
    }

    override fun get(): Any {
        return when(id) {
            0 -> {
                val localeProvider = moduleProvider.get() as LocaleProvider
                // Id 0 and the default branch send the same six header names, but with different
                // value classes. In both, only Accept-Language depends on the locale.
                val headers = setOf(
                    Pair("Accept", AcceptHeaderValue(1, null)),
                    Pair("Content-Type", ContentTypeHeaderValue(1, null)),
                    Pair("Accept-Language", AcceptLanguageHeaderValue(localeProvider, null)),
                    Pair("User-Agent", UserAgentHeaderValue(1, null)),
                    Pair("X-Zendesk-Client", ClientHeaderValue(1, null)),
                    Pair("X-Zendesk-Client-Version", ClientVersionHeaderValue(1, null))
                )
                HeaderInterceptor(headers)
            }
            1 -> {
                val localeProvider = moduleProvider.get() as LocaleProvider
                AcceptLanguageInterceptor(localeProvider)
            }
            else -> {
                // Any id other than 0 or 1 lands here, using the ...HeaderProvider value classes.
                val localeProvider = moduleProvider.get() as LocaleProvider
                val headers = setOf(
                    Pair("Accept", AcceptHeaderProvider(1, null)),
                    Pair("Content-Type", ContentTypeHeaderProvider(1, null)),
                    Pair("Accept-Language", AcceptLanguageHeaderProvider(localeProvider, null)),
                    Pair("User-Agent", UserAgentHeaderProvider(1, null)),
                    Pair("X-Zendesk-Client", ClientHeaderProvider(1, null)),
                    Pair("X-Zendesk-Client-Version", ClientVersionHeaderProvider(1, null))
                )
                HeaderInterceptor(headers)
            }
        }
    }
}
