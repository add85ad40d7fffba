package headers

import app.locale.LocaleProvider
import okhttp3.Interceptor

/**
 * What the chat SDK's HTTP client is built from (app.di.api.SwitchingFactory id 8): the locale its
 * Accept-Language header reads and the interceptor that logs its calls.
 */
class ZendeskHeaderFactory(
    @JvmField val localeProvider: LocaleProvider,
    @JvmField val loggingInterceptor: Interceptor,
)
