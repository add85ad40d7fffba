/*
 * Waits for the realtime settings' delay, starts a Faye connect, then sets the shared connection
 * state to CONNECTING_REALTIME, and to CONNECTED_REALTIME if the Faye client already reports
 * connected, dispatching a SetConnectionStatus action for each state it sets.
 */
package app.realtime

import app.action.SetConnectionStatus
import connection.ConnectionStatus
import faye.ConnectRequest
import helpcenter.HelpCenterLocale
import kotlinx.coroutines.delay

internal class ConnectRealtimeCoroutine(private val manager: RealtimeClient) {
    suspend fun run() {

        // If fetchInfo returns no settings, nothing connects and the state is left unchanged.
        val realtimeSettings = manager.fetchInfo() ?: return
        // The delay amount is read in its own unit, so 2 seconds gives 2000 ms.
        val delayTime = realtimeSettings.unit.toMillis(realtimeSettings.delayAmount)
        delay(delayTime)
        manager.fayeClient.connect(
            ConnectRequest(
                emptyList(),
                HelpCenterLocale(null, 3, false),
                HelpCenterLocale(null, 3, false)
            )
        )

        // The compare-and-set is retried until no other writer changes the state between the read
        // and the write.
        while (true) {
            val oldValue = manager.connectionState.value
            if (manager.connectionState.compareAndSet(oldValue, ConnectionStatus.CONNECTING_REALTIME)) {
                manager.actionDispatcher.dispatch(SetConnectionStatus(ConnectionStatus.CONNECTING_REALTIME))
                break
            }
        }
        var newValue: ConnectionStatus
        if (manager.fayeClient.isConnected.get()) {
            while (true) {
                val oldValue = manager.connectionState.value
                newValue = ConnectionStatus.CONNECTED_REALTIME
                if (manager.connectionState.compareAndSet(oldValue, newValue)) {
                    break
                }
            }
            manager.actionDispatcher.dispatch(SetConnectionStatus(newValue))
        }
        return
    }
}
