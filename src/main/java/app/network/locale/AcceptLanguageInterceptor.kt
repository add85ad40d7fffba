package app.network.locale

import app.locale.LocaleProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's locale, as a language tag such as "en-US", in the Accept-Language header of
 * every request.
 */
class AcceptLanguageInterceptor(private val localeProvider: LocaleProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept-Language", localeProvider.locale().toLanguageTag())
            .build()
        return chain.proceed(request)
    }
}
