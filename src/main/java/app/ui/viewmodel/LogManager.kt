/*
 * Keeps every log entry added and, after each add, publishes a fresh list copy to logFlow, so
 * subscribers see the entries in add order.
 */
package app.ui.viewmodel

import com.jalronex.domain.entities.data.log.LogData
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableStateFlow

class LogManager {
    private val logs = ConcurrentLinkedQueue<LogData>()
    val logFlow = MutableStateFlow<List<LogData>>(emptyList())

    @Synchronized
    fun addLog(logData: LogData) {
        logs += logData
        logFlow.value = logs.toMutableList()
    }
}
