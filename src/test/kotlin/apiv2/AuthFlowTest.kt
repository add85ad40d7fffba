package apiv2

import android.app.Application
import api.AuthApi
import api.PasswordOtpApi
import app.datetime.DateTime
import app.ui2.ServiceFactory
import backend.BackendServer
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParser
import com.jalronex.domain.entities.network.auth.NwAuthPasswordCheckBody
import com.jalronex.domain.entities.network.auth.NwAuthSessionCreateBody
import com.jalronex.domain.entities.network.password.NwPasswordCreateBody
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.session.SessionState
import com.jalronex.domain.enums.source.SourceType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import service.ServiceType

/** Sign-up, log-in and token refresh through the app's auth APIs, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {

    private val server = BackendServer().start()
    private val previousUrl = System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)

    /** The refresh token the next call carries, as the app's header interceptor would send it. */
    private var refreshToken = ""
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("X-Refresh-Token", refreshToken).build())
    }.build()
    private val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, JsonDeserializer { json, _, _ -> DateTime(json.asString) })
        .create()
    private val services = ServiceFactory(client, Environment.PROD.baseUrl)
    private val authV2 = services.createService(gson, ServiceType.AUTH_V2).create(AuthV2Api::class.java)
    private val authV3 = services.createService(gson, ServiceType.AUTH_V3).create(PasswordOtpApi::class.java)
    private val auth = services.createService(gson, ServiceType.AUTH).create(AuthApi::class.java)

    @After
    fun stop() {
        server.close()
        previousUrl?.let { System.setProperty(Environment.BACKEND_URL_PROPERTY, it) }
    }

    private suspend fun openSessionWithCode(email: String): Pair<String, com.jalronex.domain.entities.network.auth.AuthOtpCheckData> {
        val session = authV2.createSession(NwAuthSessionCreateBody("device-1", "push-1", email, "en", SourceType.EMAIL))
        val otp = authV3.requestOtp(session.authSessionUuid, CaptchaType.MANAGED)
        val code = server.state.lastCodeSentTo(email)!!
        return session.authSessionUuid to authV2.checkOtp(session.authSessionUuid, otp.otpUuid, code)
    }

    @Test
    fun `signs up, then logs in to the same profile`() = runBlocking {
        val (signUpSession, signUpCheck) = openSessionWithCode("ann@example.org")
        assertEquals(SessionState.PASSWORD_CREATE, signUpCheck.sessionState)
        val created = authV3.createPassword(signUpSession, NwPasswordCreateBody("secret123", "secret123"))
        val profile = created.headers()["X-Profile-Uuid"]
        assertTrue(created.isSuccessful && !created.headers()["X-Token"].isNullOrEmpty())

        val (logInSession, logInCheck) = openSessionWithCode("ann@example.org")
        assertEquals(SessionState.PASSWORD_ENTER, logInCheck.sessionState)
        val loggedIn = authV2.checkPassword(logInSession, NwAuthPasswordCheckBody("secret123", logInCheck.otpToken!!))
        assertEquals(profile, loggedIn.headers()["X-Profile-Uuid"])
        assertTrue(!loggedIn.headers()["X-Refresh-Token"].isNullOrEmpty())
    }

    @Test
    fun `a refresh token gives new tokens once`() = runBlocking {
        val (session, _) = openSessionWithCode("bob@example.org")
        val created = authV3.createPassword(session, NwPasswordCreateBody("secret123", "secret123"))
        refreshToken = created.headers()["X-Refresh-Token"]!!

        val refreshed = auth.refreshToken()
        assertNotEquals(created.headers()["X-Token"], refreshed.headers()["X-Token"])
        assertEquals(created.headers()["X-Profile-Uuid"], refreshed.headers()["X-Profile-Uuid"])

        val again = auth.refreshToken()
        assertEquals(401, again.code())
        assertEquals("REFRESH_TOKEN_NOT_FOUND", JsonParser.parseString(again.errorBody()!!.string()).asJsonObject["code"].asString)
    }

    @Test
    fun `a wrong code is refused and the right one still works`() = runBlocking {
        val session = authV2.createSession(NwAuthSessionCreateBody("device-1", "push-1", "cy@example.org", "en", SourceType.EMAIL))
        assertTrue(session.authSessionExpireAt > DateTime())
        val otp = authV3.requestOtp(session.authSessionUuid, null)
        val code = server.state.lastCodeSentTo("cy@example.org")!!
        val wrong = if (code == "000000") "111111" else "000000"

        val refused = runCatching { authV2.checkOtp(session.authSessionUuid, otp.otpUuid, wrong) }.exceptionOrNull() as HttpException
        assertEquals(400, refused.code())
        assertEquals("INCORRECT_OTP", JsonParser.parseString(refused.response()!!.errorBody()!!.string()).asJsonObject["code"].asString)
        assertEquals(SessionState.PASSWORD_CREATE, authV2.checkOtp(session.authSessionUuid, otp.otpUuid, code).sessionState)
    }
}
