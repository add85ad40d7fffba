/*
 * Emits one HistoryData made by HistoryData.stub to the given collector, suspending until the
 * collector has taken it.
 */
package app.account

import com.jalronex.domain.entities.data.history.HistoryData
import kotlinx.coroutines.flow.FlowCollector

class HistoryDataEmitter {

    suspend fun emit(collector: FlowCollector<HistoryData>) {
        collector.emit(HistoryData.stub(""))
    }

}
