package app.auth

import okhttp3.Interceptor
import okhttp3.OkHttp
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that adds the bearer Authorization header and the User-Agent header to every request.
 */
class AuthInterceptor(
    @JvmField val authToken: String
) : Interceptor {
    /**
     * The request is rebuilt with both headers added; the chain proceeds with that copy, not the
     * original.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        /** The original, unmodified request. */
        val originalRequest = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()
        builder.addHeader("Authorization", "Bearer $authToken")
        builder.addHeader("User-Agent", "okhttp/${OkHttp.VERSION}")
        return chain.proceed(builder.build())
    }
}
