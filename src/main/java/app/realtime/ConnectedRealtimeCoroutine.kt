/*
 * Resets the retry count, sets the shared connection state to CONNECTED_REALTIME through a
 * compare-and-set loop, and only then dispatches that status.
 */
package app.realtime

import app.action.SetConnectionStatus
import connection.ConnectionStatus

internal class ConnectedRealtimeCoroutine(private val manager: RealtimeClient) {
    suspend fun run() {
        // Subscribed: the next failures get their retries again.
        manager.retryCount = 0
        while (true) {
            val oldValue = manager.connectionState.value
            if (manager.connectionState.compareAndSet(oldValue, ConnectionStatus.CONNECTED_REALTIME)) {
                break
            }
        }
        manager.actionDispatcher.dispatch(SetConnectionStatus(ConnectionStatus.CONNECTED_REALTIME))
    }
}
