/*
 * Holds the socket state, starting at IDLE, and writes a log entry for each change.
 */
package app.ui.viewmodel

import com.jalronex.domain.entities.data.log.LogData
import com.jalronex.domain.enums.socket.SocketState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.logInfo

class SocketStateHolder(private val logManager: LogManager) {
    val stateFlow = MutableStateFlow(SocketState.IDLE)
    fun updateState(state: SocketState) {
        // Only a real change is logged, and update may rerun this lambda under contention.
        stateFlow.update { current ->
            if (current != state) {
                logInfo("Socket State: $state")
                val stateLog = LogData.SocketState(state)
                logManager.addLog(stateLog)
            }
            state
        }
    }
}
