package app.socket

import app.ui.viewmodel.SocketManager
import kotlinx.coroutines.flow.Flow

/** The messages of [topic] on the events socket, as they arrive. */
fun observe(socketClient: SocketManager, topic: String): Flow<String> = socketClient.observeTopic(topic, false)
