/*
 * Lets a history flow emit a single stub HistoryData.
 */
package app.flow5

import com.jalronex.domain.entities.data.history.HistoryData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HistoryData>.emitEmptyHistory() {
    emit(HistoryData.stub(""))
}
