/*
 * Builds FishermanRepositoryImpl over the HTTP client and API from ApiClientFactory, pointed at a
 * local HttpServer, to test fetch. answer() records each request's X-Access-Token header in
 * tokens, and lets the test choose status and body from that token. The first test shows a refused
 * initial token being renewed through the expiration handler before the session maps to Remote.
 * The second shows an HTTP 500 coming back as a failed Result.
 */
package com.ixrevan.fisherman

import android.app.Application
import com.ixrevan.fisherman.impl.data.ApiClientFactory
import com.ixrevan.fisherman.impl.data.mapper.ConfigMapper
import com.ixrevan.fisherman.impl.log.LogLevel
import com.ixrevan.fisherman.impl.model.SimulationMode
import com.ixrevan.fisherman.impl.repository.FishermanRepositoryImpl
import com.ixrevan.fisherman.impl.utils.FishermanSessionInfo
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FishermanRepositoryTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    /**
     * Holds one entry per request in arrival order; an entry is null when the header was missing.
     */
    private val tokens = mutableListOf<String?>()

    @After
    fun stop() = server.stop(0)

    private fun repository(): FishermanRepositoryImpl {
        val info = FishermanSessionInfo("1.4.0", "1.4.0", "app", "1.0", 1)
        val handler = object : FishermanTokenExpirationHandler {
            override suspend fun getNewToken() = "new"
        }
        // The client starts with the token "old", and the handler supplies "new" when a request is
        // refused.
        val client = ApiClientFactory.createHttpClient(info, "old", handler, LogLevel.INFO)
        val baseUrl = "http://127.0.0.1:${server.address.port}"
        // ignoreUnknownKeys lets the answer's "extra" field pass. ConfigMapper then turns the
        // session into a SimulationMode.
        return FishermanRepositoryImpl(ApiClientFactory.createApi(client, baseUrl, Json { ignoreUnknownKeys = true }), ConfigMapper())
    }

    /**
     * Registers a handler for path whose status and body depend on the token the request carried.
     */
    private fun answer(path: String, body: (String?) -> Pair<Int, String>) = server.createContext(path) { exchange ->
        val token = exchange.requestHeaders.getFirst("X-Access-Token").also { tokens += it }
        val (code, text) = body(token)
        val bytes = text.toByteArray()
        // An empty body is sent as length -1, which means no body for the JDK server.
        exchange.sendResponseHeaders(code, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun refusedTokenIsRenewedOnceAndSessionInfoIsMapped() {
        answer("/resources/di/info") { token ->
            if (token == "old") 401 to "" else 200 to """{"fpKey":"key","fpUrl":"https://fp.local","extra":1}"""
        }
        // getOrThrow fails the test with fetch's own error if the Result is a failure.
        val mode = runBlocking { repository().fetch() }.getOrThrow()
        assertEquals(SimulationMode.Remote("https://fp.local", SimulationMode.Remote.Target.Id("key")), mode)
        // Exactly two requests were made, one refused and one retried, so the token is renewed
        // once, not in a loop.
        assertEquals(listOf("old", "new"), tokens)
    }

    @Test
    fun failedSessionRequestIsAFailedResult() {
        answer("/resources/di/info") { 500 to "{}" }
        // fetch reports the failure inside its Result rather than throwing.
        val error = runBlocking { repository().fetch() }.exceptionOrNull()
        // The exception is retrofit's HttpException, and it keeps the status code 500.
        assertTrue(error is HttpException && error.code() == 500)
    }
}
