package app.ui.viewmodel

import cn.zhxu.stomp.Message
import cn.zhxu.stomp.Stomp
import com.jalronex.domain.enums.socket.SocketState
import java.util.function.Consumer
import logging.logException

/**
 * kind selects the callback. Kinds 0 to 3 expect a SocketManager target. Any other kind expects a
 * client target and a frame argument.
 */
class FrameHandler (
    private val kind: Int,
    private val target: Any
) : Consumer<Any?> {
    private companion object {
        val receiveFrame = Stomp::class.java.getDeclaredMethod("receive", Message::class.java)
            .apply { isAccessible = true }
    }

    override fun accept(arg: Any?) {
        when (kind) {
            // Topics are re-sent on the new client before observers see CONNECTED.
            0 -> {
                val manager = target as SocketManager
                manager.subscriptions.keys.forEach { manager.subscribeFrame(it) }
                manager.stateHolder.updateState(SocketState.CONNECTED)
            }

            1 -> {
                val manager = target as SocketManager
                manager.stateHolder.updateState(SocketState.ERROR)
                manager.scheduleReconnect()
            }

            // arg must be a Throwable here; null or any other type fails the cast.
            2 -> {
                val manager = target as SocketManager
                val ex = arg as Throwable
                manager.stateHolder.updateState(SocketState.ERROR)
                manager.logException(ex)
                manager.scheduleReconnect()
            }

            3 -> {
                val manager = target as SocketManager
                manager.stateHolder.updateState(SocketState.DISCONNECTED)
                manager.scheduleReconnect()
            }

            else -> { // dispatches the frames received by the client
                // The STOMP client does this in its own receive(), which its connect() registers
                // on the socket: CONNECTED marks it connected and starts the heart-beat, MESSAGE
                // goes to the subscription named by its "subscription" header, the RECEIPT of the
                // disconnect closes it, and ERROR goes to its error callback.
                val client = target as Stomp
                val frame = arg as Message
                receiveFrame.invoke(client, frame)
            }
        }
    }
}
