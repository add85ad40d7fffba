/*
 * Starts FishermanSDK under Robolectric against a local JDK HttpServer and drives capture end to
 * end. sdk() registers three endpoints that record each request body by path. Only the info
 * endpoint returns the given session JSON; the others answer with no body. One test follows a
 * simulated session through capture and then close; the other shows that an empty session disables
 * capture.
 */
package com.ixrevan.fisherman

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixrevan.fisherman.exception.FishermanDisabledException
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FishermanCaptureTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    /**
     * Written from the server's handler threads, and read only after capture has returned.
     */
    private val received = mutableMapOf<String, String>()

    @After
    fun stop() = server.stop(0)

    private fun sdk(sessionInfo: String): FishermanSDK {
        for (path in listOf("/resources/di/info", "/resources/di/req", "/resources/serviceLogger/error")) {
            // Each test creates a new server and calls sdk() once. Registering the same path twice
            // on one server throws.
            server.createContext(path) { exchange ->
                received[path] = exchange.requestBody.readBytes().decodeToString()
                val body = (if (path.endsWith("info")) sessionInfo else "").toByteArray()
                // For the JDK server, -1 means no response body, while 0 would mean a chunked body
                // of unknown length. Empty bodies therefore map to -1.
                exchange.sendResponseHeaders(200, body.size.toLong().takeIf { it > 0 } ?: -1)
                exchange.responseBody.use { it.write(body) }
            }
        }
        // The bind used port 0, so the real port is read back from the server's address.
        val configuration = FishermanConfiguration("token", "http://127.0.0.1:${server.address.port}")
        return FishermanSDK.create(ApplicationProvider.getApplicationContext(), configuration, object : FishermanTokenExpirationHandler {
            override suspend fun getNewToken() = "token"
        })
    }

    @Test
    fun simulatedCaptureIsSubmittedAndClosedSdkRefuses() {
        val sdk = sdk("""{"simulation":{"enabled":true,"config":{"visitorId":"v-1","requestId":"r-1"}}}""")
        // The fingerprint carries the simulation config's visitorId, v-1.
        assertEquals(FishermanResult.Ok(FishermanFingerprint("v-1")), runBlocking { sdk.capture("user") })
        // The simulation's requestId, r-1, travels as fpRequestId in the body posted to the req
        // endpoint.
        assertTrue(received.getValue("/resources/di/req").contains("\"fpRequestId\":\"r-1\""))

        sdk.close()
        // After close, capture returns Err with Closed instead of throwing.
        assertTrue((runBlocking { sdk.capture("user") } as FishermanResult.Err).error is FishermanError.Closed)
    }

    @Test
    fun emptySessionInfoDisablesCapture() {
        val result = runBlocking { sdk("{}").capture("user") } as FishermanResult.Err
        // A session with nothing to use surfaces as an InitializationFailure wrapping
        // FishermanDisabledException, not as an exception thrown to the caller.
        assertTrue(result.error is FishermanError.InitializationFailure && result.error.throwable is FishermanDisabledException)
    }
}
