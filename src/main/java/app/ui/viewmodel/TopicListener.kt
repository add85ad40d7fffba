/*
 * Logs each STOMP message of one topic. It then either publishes the payload to the topic's flow
 * or, on session expiry, drops the client and marks TOKEN_EXPIRED.
 */
package app.ui.viewmodel

import cn.zhxu.stomp.Message
import com.jalronex.domain.entities.data.log.LogData
import com.jalronex.domain.enums.socket.SocketState
import java.util.function.Consumer
import kotlinx.coroutines.flow.MutableStateFlow
import logging.logInfo

class TopicListener(
    val topic: String,
    val topicFlow: MutableStateFlow<String?>,
    val manager: SocketManager
) : Consumer<Message> {
    override fun accept(message: Message) {
        val payload = message.payload
        val log = LogData.SocketMessage(topic, payload)
        manager.logManager.addLog(log)
        manager.logInfo("Topic: $topic\nMessage: $payload")

        // A case-insensitive substring match; when no subscriptions remain, even such a payload is
        // published normally.
        if (payload.contains("SESSION_EXPIRED", ignoreCase = true) && manager.subscriptions.isNotEmpty()) {
            manager.logMessage("Socket error: SESSION_EXPIRED")
            manager.client?.disconnect()
            manager.client = null
            // No scheduleReconnect is called here, so this path starts no reconnect itself.
            manager.stateHolder.updateState(SocketState.TOKEN_EXPIRED)
        } else {
            topicFlow.value = payload
        }
    }
}
