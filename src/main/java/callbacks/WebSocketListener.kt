package callbacks

import app.ui.viewmodel.FrameHandler
import okhttp3.Response
import okhttp3.WebSocket

/**
 * The events socket's listener for SocketManager's STOMP client ([kind] 25, the one the tree
 * builds): once the socket is open it sends CONNECT with the client's heart-beats and [headers]
 * (the token and profile uuid); each frame that arrives goes to the client's frame handler.
 */
class WebSocketListener(
    private val kind: Int,
    private val client: v5.e_2,
    private val headers: List<v5.a_2>,
) : okhttp3.WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val connect = v5.b_2.of(
            "CONNECT",
            listOf(v5.a_2("accept-version", "1.2,1.1,1.0"), v5.a_2("heart-beat", client.heartBeatHeader())) + headers,
        )
        webSocket.send(connect.toString())
    }

    // A bare newline is a heart-beat and holds no frame.
    override fun onMessage(webSocket: WebSocket, text: String) {
        v5.b_2.parse(text).forEach { frame -> FrameHandler(kind = kind, target = client).accept(frame) }
    }
}
