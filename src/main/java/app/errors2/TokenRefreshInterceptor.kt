/*
 * Resends a request with a fresh token when the chain throws SessionExpiredError. A ReentrantLock
 * serializes refreshes: inside it, a request whose sent X-Token differs from the current token is
 * simply resent. Otherwise authMediator.refreshToken runs and the request is resent, for up to
 * five attempts. Methods annotated SkipTokenRefresh bypass all of this.
 */
package app.errors2

import api.annotations.SkipTokenRefresh
import app.auth.ClientConfig
import app.error3.SessionExpiredError
import com.jalronex.domain.mediators.AuthMediator
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class TokenRefreshInterceptor(private val tokenProvider: ClientConfig,
                              private val authMediator: AuthMediator) : Interceptor {
    private val lock = ReentrantLock()



    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags each request with its Invocation, which exposes the service method and its
        // annotations. A request without that tag finds no annotation and is therefore eligible
        // for refresh.
        val invocation = request.tag(Invocation::class.java)
        val annotation = invocation?.method()?.getAnnotation(SkipTokenRefresh::class.java)
        if (annotation == null) {
            try {
                return chain.proceed(request)
            } catch (e: SessionExpiredError) {
                val oldToken = request.header("X-Token") ?: ""
                lock.withLock {
                    val token = tokenProvider.getToken()
                    if (oldToken != token) {
                        // The token was already refreshed by another request
                        return chain.proceed(request.newBuilder()
                                .header("X-Token", token)
                                .build())
                    }
                    // Each pass counts one refresh plus one resend. A SessionExpiredError from
                    // either step loops again, and the fifth failure is rethrown; any other
                    // exception leaves at once.
                    var counter = 0
                    while (true) {
                        counter++
                        try {
                            runBlocking { authMediator.refreshToken() }
                            val newToken = tokenProvider.getToken()
                            return chain.proceed(request.newBuilder()
                                    .header("X-Token", newToken)
                                    .build())
                        } catch (retryError: SessionExpiredError) {
                            if (counter >= 5) {
                                throw retryError
                            }
                        }
                    }
                }
            }
        }
        return chain.proceed(request)
    }

}
