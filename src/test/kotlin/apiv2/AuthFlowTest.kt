/*
 * Runs the email sign-up, log-in and refresh-token flows end to end through the app's Retrofit
 * auth services against a local BackendServer. Construction order matters: the server starts, the
 * backend URL property is pointed at it, and only then are the client and the three services
 * built. stop closes the server and puts the old property back. confirmedSession is the shared
 * first step of every flow, and it reads the one-time code from the server's state. Error replies
 * are read by parsing their JSON body into ErrorResponse with the same Gson.
 */
package apiv2

import android.app.Application
import api.AuthApi
import api.PasswordOtpApi
import app.datetime.DateTime
import app.ui2.ServiceFactory
import backend.BackendServer
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.AuthMapper
import com.jalronex.data.network.converters.ErrorCodeConverter
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.network.auth.AuthOtpCheckData
import com.jalronex.domain.entities.network.auth.NwAuthPasswordCheckBody
import com.jalronex.domain.entities.network.auth.NwAuthSessionCreateBody
import com.jalronex.domain.entities.network.error.ErrorResponse
import com.jalronex.domain.entities.network.password.NwPasswordCreateBody
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.captcha.CaptchaType
import com.jalronex.domain.enums.error.ErrorCode
import com.jalronex.domain.enums.session.SessionState
import com.jalronex.domain.enums.source.SourceType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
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
    /**
     * System.setProperty returns the value it replaced, which is kept here so stop can restore it;
     * null means none was set.
     */
    private val previousUrl = System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)

    /** The refresh token the next call carries, as the app's header interceptor would send it. */
    private var refreshToken = ""
    /**
     * The interceptor reads refreshToken on every request, so setting the field in a test changes
     * what the following calls send. Until it is set, the header is empty.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("X-Refresh-Token", refreshToken).build())
    }.build()
    private val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
        .registerTypeAdapter(ErrorCode::class.java, ErrorCodeConverter())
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

    /**
     * The !! make a reply without an error body fail the test at this point.
     */
    private fun error(body: ResponseBody?) = gson.fromJson(body!!.string(), ErrorResponse::class.java).code

    /** Opens an auth session for [email] and confirms it with the code the stand-in sent. */
    private suspend fun confirmedSession(email: String): Pair<String, AuthOtpCheckData> {
        val session = authV2.createSession(NwAuthSessionCreateBody("device-1", "push-1", email, "en", SourceType.EMAIL))
        val otp = authV3.requestOtp(session.authSessionUuid, CaptchaType.MANAGED)
        // checkOtp needs the session and the OTP request's uuid as well as the code. Its
        // sessionState tells a new email (PASSWORD_CREATE) from a known one (PASSWORD_ENTER).
        return session.authSessionUuid to authV2.checkOtp(session.authSessionUuid, otp.otpUuid, server.state.lastCodeSentTo(email)!!)
    }

    @Test
    fun `signs up, then logs in to the same profile`() = runBlocking {
        val (signUp, signUpCheck) = confirmedSession("ann@example.org")
        // A first session for an email means a new account, so the next step is creating a
        // password.
        assertEquals(SessionState.PASSWORD_CREATE, signUpCheck.sessionState)
        val created = AuthMapper().map(authV3.createPassword(signUp, NwPasswordCreateBody("secret123", "secret123")))
        assertTrue(created.accessToken.isNotEmpty() && created.profileUuid.isNotEmpty())

        val (logIn, logInCheck) = confirmedSession("ann@example.org")
        assertEquals(SessionState.PASSWORD_ENTER, logInCheck.sessionState)
        // The log-in needs the otpToken from the OTP check as well as the password. The !! fails
        // the test if the check gave no token.
        val loggedIn = AuthMapper().map(authV2.checkPassword(logIn, NwAuthPasswordCheckBody("secret123", logInCheck.otpToken!!)))
        assertEquals(created.profileUuid, loggedIn.profileUuid)
        assertTrue(loggedIn.refreshToken.isNotEmpty())
    }

    @Test
    fun `a refresh token gives new tokens once`() = runBlocking {
        val (session, _) = confirmedSession("bob@example.org")
        val created = AuthMapper().map(authV3.createPassword(session, NwPasswordCreateBody("secret123", "secret123")))
        refreshToken = created.refreshToken

        // refreshToken takes no body; the X-Refresh-Token header set above selects the tokens to
        // renew.
        val refreshed = AuthMapper().map(auth.refreshToken())
        assertNotEquals(created.accessToken, refreshed.accessToken)
        assertEquals(created.profileUuid, refreshed.profileUuid)

        // The same refresh token is sent a second time and is refused once used. This call returns
        // the response rather than throwing, so its code and error body are read directly.
        val again = auth.refreshToken()
        assertEquals(401, again.code())
        assertEquals(ErrorCode.REFRESH_TOKEN_NOT_FOUND, error(again.errorBody()))
    }

    @Test
    fun `a wrong code is refused and the right one still works`() = runBlocking {
        val session = authV2.createSession(NwAuthSessionCreateBody("device-1", "push-1", "cy@example.org", "en", SourceType.EMAIL))
        assertTrue(session.authSessionExpireAt > DateTime())
        val otp = authV3.requestOtp(session.authSessionUuid, null)
        val code = server.state.lastCodeSentTo("cy@example.org")!!
        // Picks a six-digit code that is certain to differ from the real one.
        val wrong = if (code == "000000") "111111" else "000000"

        // If checkOtp did not throw, exceptionOrNull is null and the cast fails the test.
        val refused = runCatching { authV2.checkOtp(session.authSessionUuid, otp.otpUuid, wrong) }.exceptionOrNull() as HttpException
        assertEquals(400, refused.code())
        assertEquals(ErrorCode.INCORRECT_OTP, error(refused.response()!!.errorBody()))
        // The refused attempt did not use up the OTP: the real code is still accepted, and the new
        // email leads to password creation.
        assertEquals(SessionState.PASSWORD_CREATE, authV2.checkOtp(session.authSessionUuid, otp.otpUuid, code).sessionState)
    }
}
