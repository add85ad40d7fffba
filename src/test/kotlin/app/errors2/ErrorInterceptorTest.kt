/*
 * Runs ErrorInterceptor in an OkHttp client whose last interceptor answers every call itself with
 * a given status, body and headers, so no network is used. The ErrorInterceptor reads the
 * response's JSON error body through gson, whose ErrorCodeConverter turns "code" into ErrorCode.
 * Some codes map straight to exceptions: an expired JWT to SessionExpiredError, maintenance to
 * OutdatedDataException and a body that isn't JSON to InvalidResponseException. Others become a
 * ServerError whose message comes from ErrorDescriptionApi in the app's language. A body without a
 * code passes through as the response.
 */
package app.errors2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.ErrorDescriptionApi
import app.datetime.DateTime
import app.error3.InvalidResponseException
import app.error3.OutdatedDataException
import app.error3.ServerError
import app.error3.SessionExpiredError
import app.util3.AppLocaleProvider
import com.google.gson.GsonBuilder
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.domain.entities.network.error.NwErrorDescriptionResponse
import com.jalronex.domain.enums.error.ErrorCode
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorInterceptorTest {

    /**
     * Echoes the code and language it was asked for, so a test can see which lookup happened.
     */
    private val descriptions = object : ErrorDescriptionApi {
        override suspend fun getErrorDescription(serviceCode: String, errorCode: ErrorCode, language: String) =
            NwErrorDescriptionResponse(serviceCode, errorCode, "described $errorCode in $language", language)
    }

    /**
     * Without this adapter the "code" string would not decode into ErrorCode.
     */
    private val gson = GsonBuilder().registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter()).create()

    /** A client whose server answers every call with [code], [body] and [headers]. */
    private fun client(code: Int, body: String, vararg headers: Pair<String, String>) = OkHttpClient.Builder()
        .addInterceptor(ErrorInterceptor(AppLocaleProvider(ApplicationProvider.getApplicationContext()), descriptions, gson))
        .addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("answer")
                .apply { headers.forEach { (name, value) -> header(name, value) } }
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }
        .build()

    /**
     * Runs the call synchronously and returns what it threw. The `!!` turns an unexpected success
     * into a test failure.
     */
    private fun failureOf(client: OkHttpClient): Throwable =
        runCatching { client.newCall(Request.Builder().url("http://127.0.0.1/").build()).execute() }.exceptionOrNull()!!

    @Test
    fun anExpiredTokenReachesAnAsyncCallerAsTheSessionErrorThatTriggersTheRefresh() {
        // Receives the IOException that OkHttp hands to onFailure. A delivered response completes
        // it exceptionally instead, so the test fails at once rather than timing out.
        val failure = CompletableFuture<IOException>()
        client(401, """{"code":"JWT_EXPIRED","message":"expired","serviceCode":"auth"}""")
            .newCall(Request.Builder().url("http://127.0.0.1/").build())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) { failure.complete(e) }
                override fun onResponse(call: Call, response: Response) { failure.completeExceptionally(AssertionError("no error")) }
            })

        // Only IOExceptions reach onFailure, so this holds only if the interceptor throws
        // SessionExpiredError itself as that exception.
        assertTrue(failure.get(5, TimeUnit.SECONDS) is SessionExpiredError)
    }

    @Test
    fun codesOfTheFirstTableAreMappedWithoutALookup() {
        // 503 with MAINTENANCE_IN_PROGRESS: the X-Retry-Time header is parsed into the exception's
        // DateTime.
        val maintenance = failureOf(client(503, """{"code":"MAINTENANCE_IN_PROGRESS","message":"","serviceCode":"meta"}""",
            "X-Retry-Time" to "2026-12-15 10:30:00"))
        assertEquals(DateTime("2026-12-15 10:30:00"), (maintenance as OutdatedDataException).dateTime)

        // "<html>" is not JSON, so the body cannot be read and the result is
        // InvalidResponseException.
        assertTrue(failureOf(client(500, "<html>")) is InvalidResponseException)
    }

    @Test
    fun codesOfTheSecondTableCarryTheLocalizedDescription() {
        // INCORRECT_OTP is looked up: the message comes from `descriptions` with the code and the
        // language AppLocaleProvider reports under Robolectric, "en".
        val error = failureOf(client(400, """{"code":"INCORRECT_OTP","message":"","serviceCode":"otp"}"""))

        assertTrue(error is ServerError)
        assertEquals("described INCORRECT_OTP in en", error.message)
    }

    @Test
    fun anErrorBodyWithoutACodeReachesTheCallerAsAResponse() {
        // No "code" field, so the 404 is returned as a normal response and `execute` does not
        // throw.
        val response = client(404, """{"message":"not here"}""")
            .newCall(Request.Builder().url("http://127.0.0.1/").build()).execute()

        assertEquals(404, response.code)
    }
}
