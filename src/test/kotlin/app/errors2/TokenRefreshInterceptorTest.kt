/*
 * Chains TokenRefreshInterceptor, then ErrorInterceptor, then an answering interceptor that
 * accepts only X-Token "new". The first attempt with "old" gets a 401 JWT_EXPIRED, which the error
 * interceptor turns into a failure. The refresh interceptor then calls AuthMediator.refreshToken,
 * and its retry carries the token ClientConfig now reports. The test expects a 200 with exactly
 * one refresh.
 */
package app.errors2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.ErrorDescriptionApi
import app.auth.ClientConfig
import app.util3.AppLocaleProvider
import com.google.gson.GsonBuilder
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.domain.enums.error.ErrorCode
import com.jalronex.domain.mediators.AuthMediator
import java.lang.reflect.Proxy
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshInterceptorTest {

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetriedWithTheNewOne() {
        // Shared by ClientConfig and the AuthMediator proxy: a refresh changes what getToken
        // returns to the interceptor.
        var token = "old"
        // Counts refreshToken calls; a second refresh would show the retry still failing.
        var refreshes = 0
        val tokens = object : ClientConfig {
            override fun getToken() = token
            override fun getRefreshToken() = "refresh"
        }
        // Only refreshToken is called; it hands out a new token.
        val authMediator = Proxy.newProxyInstance(AuthMediator::class.java.classLoader, arrayOf(AuthMediator::class.java)) { _, method, _ ->
            check(method.name == "refreshToken") { "unexpected ${method.name}" }
            refreshes++
            token = "new"
            Unit
        } as AuthMediator
        // The description API answers null to every call; the only error code in this test is
        // JWT_EXPIRED.
        val errors = ErrorInterceptor(
            AppLocaleProvider(ApplicationProvider.getApplicationContext()),
            Proxy.newProxyInstance(ErrorDescriptionApi::class.java.classLoader, arrayOf(ErrorDescriptionApi::class.java)) { _, _, _ -> null } as ErrorDescriptionApi,
            GsonBuilder().registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter()).create(),
        )
        // The server accepts only the new token.
        val client = OkHttpClient.Builder()
            .addInterceptor(TokenRefreshInterceptor(tokens, authMediator))
            .addInterceptor(errors)
            .addInterceptor { chain ->
                val accepted = chain.request().header("X-Token") == "new"
                // Accepted requests get 200 with "{}", all others 401 with the JWT_EXPIRED body
                // the error interceptor recognises.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(if (accepted) 200 else 401).message("answer")
                    .body((if (accepted) "{}" else """{"code":"JWT_EXPIRED","message":"","serviceCode":"auth"}""")
                        .toResponseBody("application/json".toMediaType()))
                    .build()
            }
            .build()

        // The request starts with the old token, so the first answer is always the 401.
        val response = client.newCall(Request.Builder().url("http://127.0.0.1/").header("X-Token", "old").build()).execute()

        assertEquals(200, response.code)
        // One refresh: the single retry with "new" succeeded.
        assertEquals(1, refreshes)
    }
}
