/*
 * Runs a Bayeux session over one OkHttp WebSocket. Calling connect or handshake opens the socket,
 * and the handshake reply supplies the client id. The first accepted /meta/connect marks the
 * client connected, tells the listeners and sends one batch subscribing to the constructor's
 * channel and the request's channels; each accepted /meta/connect is answered with another unless
 * the advice says "none". Socket callbacks run on OkHttp's threads, so the socket, client id,
 * pending channels and connect fields are touched under lock, while the connected flag and the
 * message counter are atomics. A local disconnect, a server close, a disconnect reply and a socket
 * failure all end in closed.
 */
package fayeclient

import faye.ConnectRequest
import faye.FayeClientError
import faye.FayeClientListener
import faye.HandshakeMessage
import helpcenter.HelpCenterLocale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A Bayeux (Faye) client over a WebSocket to serverUrl. Connecting opens the socket, makes the
 * handshake, sends /meta/connect and, once the server accepts it, subscribes to channel and to the
 * channels of the request. Messages published to those channels go to the listeners' onMessage;
 * each /meta/connect the server answers is sent again, as Bayeux asks, unless the server's advice
 * says "none".
 */
class FayeClient(
    private val serverUrl: String,
    private val channel: String?,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
) {
    /**
     * A copy-on-write list lets listeners be added or removed while a socket callback is iterating
     * them.
     */
    private val listeners = CopyOnWriteArrayList<FayeClientListener>()
    /**
     * Each outgoing message takes the next counter value as its "id", starting at "1".
     */
    private val messageIds = AtomicInteger()
    private val lock = Any()
    private var webSocket: WebSocket? = null
    private var clientId: String? = null
    /**
     * Kept from the latest connect call: the channels are read when subscribing after a
     * connection, and the fields whenever a /meta/connect is built.
     */
    private var pendingChannels: List<String> = emptyList()
    private var connectFields: HelpCenterLocale? = null

    /** True from the server's first accepted /meta/connect until the socket closes. */
    val isConnected = AtomicBoolean(false)

    fun addListener(listener: FayeClientListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FayeClientListener) {
        listeners.remove(listener)
    }

    /** Opens the socket if it is not open and sends /meta/handshake. */
    fun handshake(request: HandshakeMessage) {
        val socket = openSocket()
        socket.send(JSONArray().put(handshakeMessage(request.fields)).toString())
    }

    /**
     * Connects: while no socket is open, opens one and makes the handshake first. A client that is
     * already connected stays as it is.
     */
    fun connect(request: ConnectRequest) {
        // The channels and fields are stored before the connected check. A connected client
        // therefore uses the new fields on its next re-sent /meta/connect and the new channels on
        // its next connection.
        synchronized(lock) {
            pendingChannels = request.channels
            connectFields = request.connectFields
            if (isConnected.get()) return
            val id = clientId
            val socket = webSocket
            // A socket with a client id has finished its handshake, so only /meta/connect is sent.
            // A socket still waiting for its id falls through and gets a second handshake on the
            // same socket.
            if (socket != null && id != null) {
                socket.send(JSONArray().put(connectMessage(id)).toString())
                return
            }
        }
        // Runs outside the lock; openSocket takes the lock again itself.
        handshake(HandshakeMessage(request.handshakeFields))
    }

    /** Sends /meta/disconnect and closes the socket; the listeners hear onDisconnected. */
    fun disconnect() {
        val socket: WebSocket
        val id: String?
        synchronized(lock) {
            socket = webSocket ?: return
            id = clientId
        }
        // The /meta/disconnect is only sent once a handshake has given a client id.
        if (id != null) {
            socket.send(JSONArray().put(JSONObject().put("channel", "/meta/disconnect").put("clientId", id).put("id", nextId())).toString())
        }
        socket.close(NORMAL_CLOSURE, null)
        // State is cleared at once rather than on onClosed. The later callbacks for this socket
        // then find it already let go and do nothing.
        closed(socket)
    }

    private fun openSocket(): WebSocket = synchronized(lock) {
        // Reuses the open socket, so a handshake started by connect never opens a second one.
        webSocket ?: okHttpClient.newWebSocket(Request.Builder().url(serverUrl).build(), SocketListener()).also {
            webSocket = it
        }
    }

    private fun nextId(): String = messageIds.incrementAndGet().toString()

    private fun handshakeMessage(fields: HelpCenterLocale): JSONObject = JSONObject()
        .put("channel", "/meta/handshake")
        .put("version", "1.0")
        .put("supportedConnectionTypes", JSONArray().put("websocket"))
        .put("id", nextId())
        .withExt(fields)

    private fun connectMessage(id: String): JSONObject = JSONObject()
        .put("channel", "/meta/connect")
        .put("clientId", id)
        .put("connectionType", "websocket")
        .put("id", nextId())
        .withExt(connectFields)

    private fun subscribeMessage(id: String, subscription: String): JSONObject = JSONObject()
        .put("channel", "/meta/subscribe")
        .put("clientId", id)
        .put("subscription", subscription)
        .put("id", nextId())

    private fun JSONObject.withExt(fields: HelpCenterLocale?): JSONObject = apply {
        // The "ext" field is added only when the fields and their ext are both non-null.
        fields?.ext?.let { put("ext", JSONObject(it)) }
    }

    private fun closed(socket: WebSocket) {
        synchronized(lock) {
            // A callback from an older socket must not clear a newer socket's state. This check
            // also means repeated calls for one socket (onClosing, then onClosed) notify the
            // listeners only once.
            if (webSocket !== socket) return
            webSocket = null
            clientId = null
        }
        isConnected.set(false)
        listeners.forEach { it.onDisconnected() }
    }

    /** A failed socket is let go before the listeners hear of it, so a retry opens a new one. */
    private fun failed(socket: WebSocket, error: FayeClientError, e: Exception?) {
        // Only connection failures drop the socket. A refused handshake, connect or subscription,
        // or an unreadable frame, leaves it open and only reaches onError.
        if (error == FayeClientError.CONNECTION_FAILED) closed(socket)
        listeners.forEach { it.onError(error, e) }
    }

    private fun received(socket: WebSocket, message: JSONObject) {
        val channel = message.optString("channel")
        val successful = message.optBoolean("successful", false)
        when (channel) {
            "/meta/handshake" -> {
                // A missing or empty clientId counts as a failed handshake, even when successful
                // is true.
                val id = message.optString("clientId").takeIf { successful && it.isNotEmpty() }
                if (id == null) {
                    failed(socket, FayeClientError.HANDSHAKE_FAILED, null)
                    return
                }
                synchronized(lock) { clientId = id }
                socket.send(JSONArray().put(connectMessage(id)).toString())
            }
            "/meta/connect" -> {
                if (!successful) {
                    failed(socket, FayeClientError.CONNECT_FAILED, null)
                    return
                }
                // A connect reply arriving after closed has cleared the client id is ignored.
                val id = synchronized(lock) { clientId } ?: return
                // onConnected and the subscribe batch happen once per connection, not on every
                // re-sent connect reply.
                if (isConnected.compareAndSet(false, true)) {
                    listeners.forEach { it.onConnected() }
                    // With channel "/a" and pending channels ["/a", "/b"], distinct leaves one
                    // batch of two subscribes.
                    val channels = listOfNotNull(this.channel) + synchronized(lock) { pendingChannels }
                    if (channels.isNotEmpty()) {
                        val batch = JSONArray()
                        channels.distinct().forEach { batch.put(subscribeMessage(id, it)) }
                        socket.send(batch.toString())
                    }
                }
                // A missing advice or reconnect field also leads to a re-send.
                if (message.optJSONObject("advice")?.optString("reconnect") != "none") {
                    socket.send(JSONArray().put(connectMessage(id)).toString())
                }
            }
            "/meta/subscribe" -> {
                val subscription = message.optString("subscription")
                if (successful) {
                    listeners.forEach { it.onSubscribed(subscription) }
                } else {
                    failed(socket, FayeClientError.SUBSCRIBE_FAILED, null)
                }
            }
            "/meta/unsubscribe" -> if (successful) listeners.forEach { it.onUnsubscribed(message.optString("subscription")) }
            "/meta/disconnect" -> closed(socket)
            else -> {
                // Messages on other channels that carry no data field are dropped.
                val data = message.opt("data") ?: return
                listeners.forEach { it.onMessage(channel, data.toString()) }
            }
        }
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val messages = try {
                // A frame may hold an array of messages or a single object; a single object is
                // wrapped so both go through the same loop.
                if (text.trimStart().startsWith("[")) JSONArray(text) else JSONArray().put(JSONObject(text))
            } catch (e: JSONException) {
                failed(webSocket, FayeClientError.PARSE_FAILED, e)
                return
            }
            for (i in 0 until messages.length()) {
                // Array entries that are not objects are skipped.
                val message = messages.optJSONObject(i) ?: continue
                received(webSocket, message)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the server's close with a normal close and lets go of the socket straight
            // away.
            webSocket.close(NORMAL_CLOSURE, null)
            closed(webSocket)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            closed(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // A Throwable that is not an Exception is wrapped, so onError always receives an
            // Exception.
            failed(webSocket, FayeClientError.CONNECTION_FAILED, t as? Exception ?: Exception(t))
        }
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
