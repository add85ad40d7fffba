/*
 * Stand-in for the chat's realtime socket ({base}faye): Bayeux over a WebSocket, as the app's
 * fayeclient/FayeClient speaks it. The handshake gives a client id, the first /meta/connect is
 * answered and the later ones are held (a long poll), a /meta/subscribe to a user's channel
 * (/sdk/apps/{appId}/appusers/{appUserId}) is granted; what ChatRoutes publishes on a channel
 * (a support agent's reply) goes to the sockets subscribed to it.
 */
package backend

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class ChatSocket(private val socket: Socket, private val headers: Map<String, String>, private val state: BackendState) {

    private val out = socket.getOutputStream()
    private val channels = CopyOnWriteArrayList<String>()

    fun run() {
        val key = headers["sec-websocket-key"] ?: return
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + WEBSOCKET_GUID).toByteArray(StandardCharsets.ISO_8859_1)))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        open += this
        try {
            readFrames(socket.getInputStream())
        } catch (e: IOException) {
            // the client went away
        } finally {
            open -= this
        }
    }

    private fun readFrames(input: InputStream) {
        val message = ByteArrayOutputStream()
        while (true) {
            val b0 = input.read()
            if (b0 < 0) return
            val b1 = input.read()
            var length = (b1 and 0x7f).toLong()
            if (length == 126L) length = ((input.read() shl 8) or input.read()).toLong()
            else if (length == 127L) length = (0 until 8).fold(0L) { acc, _ -> (acc shl 8) or input.read().toLong() }
            // Unmasked client frames are read as they come in this stub, unlike RFC 6455, under
            // which the server closes the connection on them.
            val mask = if (b1 and 0x80 != 0) ByteArray(4) { input.read().toByte() } else null
            val payload = input.readNBytes(length.toInt())
            mask?.let { m -> payload.indices.forEach { payload[it] = (payload[it].toInt() xor m[it % 4].toInt()).toByte() } }
            when (b0 and 0x0f) {
                0x8 -> return send(0x8, payload)
                0x9 -> send(0xA, payload)
                0x0, 0x1 -> {
                    message.write(payload)
                    if (b0 and 0x80 != 0) {
                        onBayeux(JsonParser.parseString(message.toString(StandardCharsets.UTF_8)).asJsonArray)
                        message.reset()
                    }
                }
            }
        }
    }

    private var connects = 0

    private fun onBayeux(requests: JsonArray) {
        val replies = JsonArray()
        for (element in requests) {
            val request = element.asJsonObject
            val channel = request.str("channel").orEmpty()
            // The stub checks no clientId on later messages, and its handshake reply carries no
            // version or supportedConnectionTypes; a Bayeux server rejects an unknown client id
            // and sends both fields.
            val reply = obj("channel" to channel, "id" to request.get("id"), "successful" to true)
            // The stub never answers a /meta/connect after the first, unlike Faye, which answers a
            // held connect when its timeout runs out. It answers /meta/unsubscribe and client
            // publishes with a bare success, leaving the channel subscribed and delivering
            // nothing.
            when (channel) {
                "/meta/handshake" -> reply.addProperty("clientId", "faye-${System.identityHashCode(this)}")
                "/meta/connect" -> if (connects++ > 0) continue
                "/meta/subscribe" -> {
                    val subscription = request.str("subscription").orEmpty()
                    val appUserId = subscription.substringAfterLast("/appusers/", "")
                    // A user's own channel only.
                    if (synchronized(state) { state.chatUsers.none { it.id == appUserId } }) reply.addProperty("successful", false)
                    else channels += subscription
                    reply.addProperty("subscription", subscription)
                }
                "/meta/disconnect" -> channels.clear()
            }
            replies.add(reply)
        }
        if (replies.size() > 0) send(0x1, replies.toString().toByteArray(StandardCharsets.UTF_8))
    }

    @Synchronized
    private fun send(opcode: Int, payload: ByteArray) {
        out.write(0x80 or opcode)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65_536 -> {
                out.write(126)
                out.write(payload.size shr 8)
                out.write(payload.size and 0xff)
            }
            else -> {
                out.write(127)
                (7 downTo 0).forEach { out.write((payload.size.toLong() shr (8 * it)).toInt() and 0xff) }
            }
        }
        out.write(payload)
        out.flush()
    }

    companion object {
        private const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        private val open = CopyOnWriteArrayList<ChatSocket>()

        /** Whether a socket of [state] is subscribed to [channel]. */
        fun listening(state: BackendState, channel: String) = open.any { it.state === state && channel in it.channels }

        /** Sends [data] to every socket of [state] subscribed to [channel]. */
        fun publish(state: BackendState, channel: String, data: JsonObject) {
            val message = JsonArray().apply { add(obj("channel" to channel, "data" to data)) }.toString()
            open.filter { it.state === state && channel in it.channels }
                .forEach { runCatching { it.send(0x1, message.toByteArray(StandardCharsets.UTF_8)) } }
        }
    }
}
