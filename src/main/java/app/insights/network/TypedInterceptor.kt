package app.insights.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tags every request of its client with [type] (0 or 1, one per client ApiFactory builds), so the
 * calls of the two clients can be told apart.
 */
class TypedInterceptor(val type: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().tag(Int::class.javaObjectType, type).build()
        return chain.proceed(request)
    }
}
