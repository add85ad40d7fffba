package app.ui.viewmodel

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
                val client = target as v5.e_2
                val frame = arg as v5.b_2
                synchronized(client) {
                    val command = frame.a
                    if ("CONNECTED" == command) {
                        val heartBeat = frame.a("heart-beat")
                        // Monitors are reentrant, so this inner lock on the same client does not
                        // block.
                        synchronized(client) {
                            client.b = true
                            client.c = false
                            client.b(heartBeat)
                        }
                    } else if ("MESSAGE" == command) {
                        val subscriptionId = frame.a("subscription")
                        subscriptionId?.let {
                            // Delivers to the first subscription whose id matches, then stops. A
                            // frame without a subscription header is dropped.
                            client.f.forEach { subscription ->
                                if ((subscription as v5.f_2).b == subscriptionId) {
                                    subscription.d.accept(frame)
                                    return@let
                                }
                            }
                        }
                    } else if ("RECEIPT" == command) {
                        if (client.k == frame.a("receipt-id")) {
                            client.a()
                        }
                    } else if ("ERROR" == command) {
                        // connect sets j to the kind 1 handler, so an ERROR frame also schedules a
                        // reconnect.
                        client.j?.accept(frame)
                        client.c = false
                    }
                }
            }
        }
    }
}
