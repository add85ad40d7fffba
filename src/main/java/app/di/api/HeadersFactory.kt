/*
 * Builds OkHttp header interceptors whose Accept-Language value comes from a LocaleProvider. It
 * gets that provider on each get by calling its ApiFactory, so that ApiFactory must have an id
 * outside 0 to 28, or the cast to LocaleProvider fails. Id 1, which the one-argument constructor
 * sets, gives an AcceptLanguageInterceptor. Every other id gives a HeaderInterceptor carrying a
 * fixed set of six header entries.
 */
package app.di.api

import app.di5.Provider2
import app.locale.LocaleProvider
import app.network.locale.AcceptLanguageInterceptor
import app.sdk.info.JsonAcceptProvider
import app.sdk.info.JsonContentTypeProvider
import headers.AcceptLanguageHeaderValue
import headers.UserAgentHeaderValue
import headers.ZendeskClientHeaderValue
import headers.ZendeskClientVersionHeaderValue
import interceptors.HeaderInterceptor

class HeadersFactory : Provider2<Any?> {
    @JvmField
    val id: Int

    /**
     * Must return a LocaleProvider from get; in ApiFactory only the default branch does.
     */
    @JvmField
    val moduleProvider: ApiFactory

    // The leading argument is ignored.
    constructor(unused: Any?, moduleProvider: ApiFactory, id: Int) {
        this.id = id
        this.moduleProvider = moduleProvider
    }

    /**
     * Fixes id 1, so an instance made this way yields only the AcceptLanguageInterceptor.
     */
    constructor(moduleProvider: ApiFactory) {
        this.id = 1
        this.moduleProvider = moduleProvider
    }

    override fun get(): Any {
        return when(id) {
            0 -> {
                val localeProvider = moduleProvider.get() as LocaleProvider
                // Id 0 and the default branch send the same six headers. Only Accept-Language
                // depends on the locale.
                val headers = setOf<Pair<String, Any>>(
                    Pair("Accept", JsonAcceptProvider(1, null)),
                    Pair("Content-Type", JsonContentTypeProvider(1, null)),
                    Pair("Accept-Language", AcceptLanguageHeaderValue(localeProvider)),
                    Pair("User-Agent", UserAgentHeaderValue()),
                    Pair("X-Zendesk-Client", ZendeskClientHeaderValue()),
                    Pair("X-Zendesk-Client-Version", ZendeskClientVersionHeaderValue())
                )
                HeaderInterceptor(headers)
            }
            1 -> {
                val localeProvider = moduleProvider.get() as LocaleProvider
                // Unlike the other branches, this returns an interceptor built only from the
                // locale, with none of the other five header entries.
                AcceptLanguageInterceptor(localeProvider)
            }
            else -> {
                // Any id other than 0 or 1 lands here.
                val localeProvider = moduleProvider.get() as LocaleProvider
                // Each entry pairs a header name with a value object. Accept and Content-Type take
                // the JSON providers, and the last three take objects built with no arguments.
                val headers = setOf<Pair<String, Any>>(
                    Pair("Accept", JsonAcceptProvider(1, null)),
                    Pair("Content-Type", JsonContentTypeProvider(1, null)),
                    Pair("Accept-Language", AcceptLanguageHeaderValue(localeProvider)),
                    Pair("User-Agent", UserAgentHeaderValue()),
                    Pair("X-Zendesk-Client", ZendeskClientHeaderValue()),
                    Pair("X-Zendesk-Client-Version", ZendeskClientVersionHeaderValue())
                )
                HeaderInterceptor(headers)
            }
        }
    }
}
