/*
 * An OkHttp interceptor that copies each request, sets its User-Agent to
 * UserAgentDefaults.userAgent and hands the copy on to the rest of the chain.
 */
package app.network.headers

import okhttp3.Interceptor
import okhttp3.Response
import useragent.UserAgentDefaults

class UserAgentInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Every kind sets the same "User-Agent" header before proceeding.
        when (kind) {
            0 -> {
                val builder = chain.request().newBuilder()
                // header replaces any User-Agent already on the request instead of adding a second
                // one.
                builder.header("User-Agent", UserAgentDefaults.userAgent)
                return chain.proceed(builder.build())
            }
            1 -> {
                val builder = chain.request().newBuilder()
                builder.header("User-Agent", UserAgentDefaults.userAgent)
                return chain.proceed(builder.build())
            }
            else -> {
                val builder = chain.request().newBuilder()
                builder.header("User-Agent", UserAgentDefaults.userAgent)
                return chain.proceed(builder.build())
            }
        }
    }
}
