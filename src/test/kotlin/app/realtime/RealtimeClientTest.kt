/*
 * Connects a FayeClient to a MockWebServer websocket answered by a small Bayeux responder, with
 * RealtimeClient listening. Every action RealtimeClient dispatches is recorded, and the test
 * thread polls that record. One test pushes events and checks that they arrive as MessageReceived.
 * The other makes the first socket fail and checks that a retry connects. The server socket passes
 * from OkHttp's thread to the test through a blocking queue.
 */
package app.realtime

import android.app.Application
import app.action.ContentState
import app.action.MessageReceived
import app.action.SessionState2
import app.action.SetConnectionStatus
import app.conversation.model.ConversationStatus
import app.conversation.model.ConversationType
import app.conversation.model.RealtimeSettings
import app.conversation.model.TextContent
import app.conversation.model.TypingSettings
import app.conversation.model.User
import connection.ConnectionStatus
import dto.MessageDto
import faye.ConnectRequest
import fayeclient.FayeClient
import helpcenter.HelpCenterLocale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import userdata.UserHolder

/** Realtime events reach the conversation store as actions, over a Bayeux socket on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealtimeClientTest {

    /**
     * The channel path uses the same app and user ids as the realtime settings in user().
     */
    private val channel = "/sdk/apps/app-1/appusers/user-1"
    /**
     * onOpen runs on an OkHttp thread; this queue hands the server's end of the socket to the test
     * thread.
     */
    private val serverSocket = LinkedBlockingQueue<WebSocket>()
    private val server = MockWebServer()
    /**
     * With SupervisorJob, one failed child coroutine does not cancel the others. The scope is
     * cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    /**
     * Recorder adds from coroutine threads while awaitAction reads on the test thread, so the list
     * must allow concurrent access.
     */
    private val dispatched = CopyOnWriteArrayList<SessionState2>()

    @After
    fun tearDown() {
        // The client's coroutines are stopped before the server shuts down.
        scope.cancel()
        server.shutdown()
    }

    @Test
    fun messageReceivedOverTheSocketIsDispatchedAfterTheConnectionIsUp() {
        // Only one response is queued, so only the first request is upgraded.
        server.enqueue(MockResponse().withWebSocketUpgrade(BayeuxServer()))
        val faye = FayeClient(server.url("/faye").toString().replaceFirst("http", "ws"), channel)
        // The client is not kept. The test sees its work only through the actions Recorder
        // collects.
        RealtimeClient(faye, Recorder(), scope, json, UserHolder(user()))

        faye.connect(ConnectRequest(emptyList(), HelpCenterLocale(null, 3, false), HelpCenterLocale(null, 3, false)))
        // Events are sent only after the connected status has been dispatched.
        awaitAction { it == SetConnectionStatus(ConnectionStatus.CONNECTED_REALTIME) }

        // The timestamp is in seconds. Type "text" with body "Hello there" becomes a TextContent.
        val message = MessageDto(
            "m-1", "agent-1", "business", null, "Agent", null, 1_700_000_000.0, "text", "Hello there", null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        )
        // The first event has no conversation. The check of exactly one MessageReceived shows that
        // it produced none.
        val events = JSONArray()
            .put(JSONObject().put("type", "message")) // no conversation: skipped, the rest still handled
            .put(JSONObject(json.encodeToString(WsFayeMessageDto.serializer(), WsFayeMessageDto("message", AgreementsRequestEvent("c-1"), message))))
        // poll waits up to 5 seconds. If no socket opened, !! throws and the test fails. The frame
        // is a JSON array holding one message on the subscribed channel.
        serverSocket.poll(5, TimeUnit.SECONDS)!!
            .send(JSONArray().put(JSONObject().put("channel", channel).put("data", JSONObject().put("events", events))).toString())

        val received = awaitAction { it is MessageReceived } as MessageReceived
        assertEquals("c-1", received.conversationId)
        assertEquals("m-1", received.message.id)
        assertEquals("Hello there", (received.message.content as TextContent).text)
        assertEquals(1, dispatched.count { it is MessageReceived })
    }

    @Test
    fun socketThatFailsIsRetriedUntilConnected() {
        // The 503 refuses the first socket, so only the second request, upgraded by BayeuxServer,
        // connects.
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().withWebSocketUpgrade(BayeuxServer()))
        val faye = FayeClient(server.url("/faye").toString().replaceFirst("http", "ws"), channel)
        val client = RealtimeClient(faye, Recorder(), scope, json, UserHolder(user()))

        faye.connect(ConnectRequest(emptyList(), HelpCenterLocale(null, 3, false), HelpCenterLocale(null, 3, false)))

        awaitAction { it == SetConnectionStatus(ConnectionStatus.CONNECTED_REALTIME) }
        // One retry (the second request); once connected, the count starts again for the next failures.
        assertEquals(0, client.retryCount)
        // Two requests: the refused attempt plus one retry.
        assertEquals(2, server.requestCount)
    }

    /**
     * Polls every 20 ms for up to 5 seconds and returns the first matching action, including ones
     * dispatched before the call. On timeout it throws with everything recorded.
     */
    private fun awaitAction(match: (SessionState2) -> Boolean): SessionState2 {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            dispatched.firstOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not dispatched; got $dispatched")
    }

    /**
     * baseUrl points at the mock server, and appId and userId match the channel.
     */
    private fun user() = User(
        "user-1", null, null, null, null, "en-US", null, emptyList(),
        RealtimeSettings(enabled = true, baseUrl = server.url("/").toString(), appId = "app-1", userId = "user-1", delayAmount = 0, backoffDelay = 0, maxRetries = 3),
        TypingSettings(1, true),
    )

    /**
     * Records each dispatched state in order and returns null.
     */
    private inner class Recorder : ContentState {
        override suspend fun dispatch(newState: SessionState2): Any? {
            dispatched.add(newState)
            return null
        }
    }

    /** Answers the handshake, the first /meta/connect and subscriptions, as a Bayeux server does. */
    private inner class BayeuxServer : WebSocketListener() {
        /**
         * Uses post-increment: the first /meta/connect sees 0 and is answered, while later ones
         * see 1 or more and get no reply.
         */
        private var connects = 0

        override fun onOpen(webSocket: WebSocket, response: Response) {
            serverSocket.add(webSocket)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Each frame is a JSON array of requests. Each reply echoes the request's channel, is
            // marked successful and is sent in its own array.
            val requests = JSONArray(text)
            for (i in 0 until requests.length()) {
                val request = requests.getJSONObject(i)
                val reply = JSONObject().put("channel", request.getString("channel")).put("successful", true)
                when (request.getString("channel")) {
                    "/meta/handshake" -> reply.put("clientId", "client-1")
                    "/meta/connect" -> if (connects++ > 0) continue
                    "/meta/subscribe" -> reply.put("subscription", request.getString("subscription"))
                }
                webSocket.send(JSONArray().put(reply).toString())
            }
        }
    }
}
