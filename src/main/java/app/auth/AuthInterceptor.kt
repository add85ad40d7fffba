package app.auth

import A1.a_2
import gr.B_2
import gr.C_2
import gr.P_2
import lr.f_2
import sdk.SdkInfo

/**
 * Interceptor that adds the bearer Authorization header and the User-Agent header to every request.
 */
class AuthInterceptor(
    @JvmField val authToken: String
) : C_2 {
    /**
     * The request is rebuilt with both headers added; the chain proceeds with that copy, not the
     * original.
     */
    override fun intercept(chain: B_2): P_2 {
        val realChain = chain as f_2
        /** The original, unmodified request. */
        val originalRequest = realChain.e
        val builder: a_2 = originalRequest.c()
        builder.n("Authorization", "Bearer $authToken")
        builder.n("User-Agent", SdkInfo.userAgent)
        return realChain.proceed(builder.x())
    }
}
