/*
 * Checks PushTokenRegistrar's sign-in and sign-out. A well-formed JWT is stored in
 * RepositoryLoader and signs the user in, after which the pending action fetches the device's push
 * token once. A malformed JWT does nothing, and clearPushToken undoes it all. The TokenFetcher
 * counts its runs and writes a token into Analytics.pushNotificationToken, so the test can see
 * when and how often it ran.
 */
package app.analytics2

import android.app.Application
import android.os.Looper
import app.coroutine2.ScopeHolder
import app.push.Analytics
import app.ui.draw.TokenFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewmodel.RepositoryLoader

/** The messaging client's user signs in with a JWT and then gets the device's push token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTokenRegistrarTest {

    /**
     * Three dot-separated parts, the JWT shape that registerWithJwt accepts, unlike not-a-jwt
     * below.
     */
    private val jwt = "eyJhbGciOiJIUzI1NiJ9.eyJleHRlcm5hbF9pZCI6InUxIn0.c2ln"

    @Test
    fun `a signed-in user runs the pending push-token action, a malformed JWT signs nobody in, and clearing drops both`() = runBlocking {
        val registrar = PushTokenRegistrar(ScopeHolder())
        var runs = 0
        registrar.tokenProvider = TokenFetcher {
            runs++
            Analytics.pushNotificationToken.value = "fcm-token-1"
        }

        registrar.registerWithJwt("not-a-jwt")
        assertNull(registrar.listener)
        assertNull(RepositoryLoader.getInstance().jwt)

        registrar.registerWithJwt(jwt)
        // The listener is added in the client's scope; the pending action runs on the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds, idling the main looper each round so work posted there can run.
        while (runs == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(registrar.registered)
        // Exactly one run: signing in must not fetch the token twice.
        assertEquals(1, runs)
        assertEquals(jwt, RepositoryLoader.getInstance().jwt)
        assertEquals("fcm-token-1", Analytics.pushNotificationToken.value)

        registrar.clearPushToken()
        assertNull(registrar.listener)
        // Clearing resets the token to an empty string, not to null.
        assertEquals("", Analytics.pushNotificationToken.value)
        assertNull(RepositoryLoader.getInstance().jwt)
    }
}
