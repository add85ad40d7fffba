package app.sdk.info

import app.locale.LocaleProvider
import okhttp3.Interceptor

/**
 * What the messaging client's HTTP headers are made of: the locale, the build, this device, and
 * the client's own interceptor, which its HTTP client adds after the header interceptor.
 */
class SdkContext(
    @JvmField val localeProvider: LocaleProvider,
    @JvmField val buildInfo: Any,
    @JvmField val networkData: NetworkData,
    @JvmField val interceptor: Interceptor,
)
