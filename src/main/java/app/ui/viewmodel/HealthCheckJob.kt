package app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls every 15 s until the scope is cancelled. A missing client, or one that is not connected (a
 * connected client always holds its socket), triggers a full connect with the stored token.
 */
suspend fun CoroutineScope.runHealthCheck(manager: SocketManager) {
    while (isActive) {
        delay(15_000)
        val c = manager.client
        if (c == null || !c.isConnected) {
            manager.logMessage("HealthCheck: socket is dead -> reconnect")
            manager.connect(manager.token)
        }
    }
}
