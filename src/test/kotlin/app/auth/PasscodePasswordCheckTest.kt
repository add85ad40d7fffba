/*
 * Checks the forgot-passcode password check end to end. A user signs up against a local
 * BackendServer, and the password is then sent through PasscodeApi on a client carrying
 * AuthInterceptor with the user's access token. Sign-up uses a plain client because no token
 * exists yet. Each check builds its own client, so a signed-in call can be compared with one that
 * has no token. The backend URL property is pointed at the server at construction and restored in
 * stop.
 */
package app.auth

import android.app.Application
import api.PasscodeApi
import api.PasswordOtpApi
import app.datetime.DateTime
import app.ui2.ServiceFactory
import apiv2.AuthV2Api
import backend.BackendServer
import com.google.gson.GsonBuilder
import com.jalronex.data.mappers.AuthMapper
import com.jalronex.data.network.converters.platform.DateTimeConverter
import com.jalronex.domain.entities.network.auth.NwAuthSessionCreateBody
import com.jalronex.domain.entities.network.auth.NwPasscodePasswordVerifyBody
import com.jalronex.domain.entities.network.password.NwPasswordCreateBody
import com.jalronex.domain.enums.Environment
import com.jalronex.domain.enums.source.SourceType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import service.ServiceType

/** Forgot passcode: the account password is checked with the signed-in token that AuthInterceptor adds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasscodePasswordCheckTest {

    private val server = BackendServer().start()
    /**
     * Keeps the replaced value, or null if none was set, for stop.
     */
    private val previousUrl = System.setProperty(Environment.BACKEND_URL_PROPERTY, server.url)
    private val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()

    @After
    fun stop() {
        server.close()
        previousUrl?.let { System.setProperty(Environment.BACKEND_URL_PROPERTY, it) }
    }

    /**
     * A factory per client, so each API built from it sends its requests through that client.
     */
    private fun services(client: OkHttpClient) = ServiceFactory(client, Environment.PROD.baseUrl)

    private fun passcodeApi(client: OkHttpClient) =
        services(client).createService(gson, ServiceType.AUTH).create(PasscodeApi::class.java)

    /** Signs up [email] with [password] through the app's auth APIs and returns the access token. */
    private suspend fun signUp(email: String, password: String): String {
        // Sign-up needs no token, so it uses a client without AuthInterceptor.
        val plain = services(OkHttpClient())
        val authV2 = plain.createService(gson, ServiceType.AUTH_V2).create(AuthV2Api::class.java)
        val authV3 = plain.createService(gson, ServiceType.AUTH_V3).create(PasswordOtpApi::class.java)
        val session = authV2.createSession(NwAuthSessionCreateBody("device-1", "push-1", email, "en", SourceType.EMAIL))
        val otp = authV3.requestOtp(session.authSessionUuid, null)
        // The code is the one the server recorded for the email. Only the check's success matters
        // here, since createPassword follows it.
        authV2.checkOtp(session.authSessionUuid, otp.otpUuid, server.state.lastCodeSentTo(email)!!)
        return AuthMapper().map(authV3.createPassword(session.authSessionUuid, NwPasswordCreateBody(password, password))).accessToken
    }

    /**
     * Gives the HTTP status of the refusal. If block succeeds, exceptionOrNull is null and the
     * cast throws, failing the test.
     */
    private suspend fun refusal(block: suspend () -> Unit) = (runCatching { block() }.exceptionOrNull() as HttpException).code()

    @Test
    fun `the password is accepted with the token, a wrong one and a missing token are refused`() = runBlocking {
        val token = signUp("dee@example.org", "secret123")
        val signedIn = passcodeApi(OkHttpClient.Builder().addInterceptor(AuthInterceptor(token)).build())

        // The right password with the token must pass without an exception.
        signedIn.verifyPasscodePassword(NwPasscodePasswordVerifyBody("secret123"))
        assertEquals(400, refusal { signedIn.verifyPasscodePassword(NwPasscodePasswordVerifyBody("secret124")) })
        // The right password without AuthInterceptor is refused as unauthenticated (401), unlike
        // the wrong password's 400.
        assertEquals(401, refusal { passcodeApi(OkHttpClient()).verifyPasscodePassword(NwPasscodePasswordVerifyBody("secret123")) })
    }
}
