package interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets each named header on every request. Each value is a suspending function read again for
 * every request, so a changed locale shows on the next call; a null value leaves the header out.
 */
class HeaderInterceptor(private val headers: Set<Pair<String, Any>>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((name, source) in headers) {
            @Suppress("UNCHECKED_CAST")
            val value = runBlocking { (source as suspend () -> String?).invoke() }
            if (value != null) {
                builder.header(name, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
