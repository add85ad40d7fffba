/*
 * Dispatches a DISCONNECTED status without changing the shared connection state or the retry
 * count.
 */
package app.realtime

import app.action.SetConnectionStatus
import connection.ConnectionStatus

internal class DisconnectRealtimeCoroutine(private val manager: RealtimeClient) {
    suspend fun run() {
        manager.actionDispatcher.dispatch(SetConnectionStatus(ConnectionStatus.DISCONNECTED))
        return
    }
}
