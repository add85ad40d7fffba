/*
 * Puts the access token header on each request and, on a 401, gets a new token from the handler
 * and repeats the request once. The token field is shared across OkHttp threads, and the mutex
 * serializes refreshes. Concurrent 401s that carry the same stale token therefore cause only one
 * handler call, and the others reuse the result.
 */
package com.ixrevan.fisherman.impl.data.interceptor

import com.ixrevan.fisherman.FishermanTokenExpirationHandler
import com.ixrevan.fisherman.impl.log.FishermanLogger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

internal class AuthInterceptor(
    @Volatile
    private var token: String,
    private val tokenHandler: FishermanTokenExpirationHandler,
) : Interceptor {

    private val mutex = Mutex()

    private val logger = FishermanLogger(TAG)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Captured before sending so that the refresh can tell whether another thread has already
        // replaced this token.
        val sentToken = token
        val response = chain.proceed(request.attachToken(sentToken))
        if (response.code == 401) {
            // Refresh the token and repeat the request once
            if (getTokenWithRetry(sentToken) != null) {
                // The first response is closed because it is dropped. If every refresh attempt
                // fails, that 401 is returned as is.
                response.close()
                // Reads the field, which now holds the refreshed token or a newer one.
                return chain.proceed(request.attachToken(token))
            }
        }
        return response
    }

    private fun Request.attachToken(token: String): Request {
        return newBuilder().apply {
            header(
                "X-Access-Token", token
            )
        }.build()
    }

    /**
     * Blocks the OkHttp thread for up to three attempts. An attempt fails when the handler returns
     * null or throws, and the first non-null token ends the loop.
     */
    private fun getTokenWithRetry(staleToken: String): String? {
        return runBlocking(EmptyCoroutineContext) {
            repeat(3) {
                refreshToken(staleToken)?.let {
                    return@runBlocking it
                }
            }
            null
        }
    }

    private suspend fun refreshToken(staleToken: String): String? {
        // The lock is held across the handler call, so waiting threads re-check the field only
        // after the refresh finishes.
        mutex.lock()
        try {
            // This is the token we have already refreshed
            if (token != staleToken) return token
            return try {
                tokenHandler.getNewToken().also {
                    if (it != null) {
                        // A null result leaves the field stale, so the next attempt calls the
                        // handler again.
                        token = it
                    }
                }
            } catch (e: Exception) {
                logger.error("Failed to refresh FishermanSDK token", e)
                null
            }
        } finally {
            mutex.unlock()
        }
    }

    private companion object {
        const val TAG = "Authentication"
    }
}
