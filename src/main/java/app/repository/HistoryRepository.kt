/*
 * Reads and writes one history record per id, mapping between database and domain forms both ways.
 */
package app.repository

import app.auth.password.lambda.ActionHandler
import app.db.insert.Dao6
import app.db.insert.lambda.DbOperation
import app.support.runOnDatabase
import com.jalronex.data.mappers.HistoryMapper
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.database.history.DbHistoryData

class HistoryRepository(
    private val historyDao: Dao6,
    private val historyMapper: HistoryMapper
) {
    suspend fun getHistory(id: String): HistoryData {
        // A missing row yields a placeholder built from the requested id, so callers always get
        // data.
        val dbData = runOnDatabase(historyDao.db, DbOperation(id, 2), true, false) as DbHistoryData?
            ?: DbHistoryData(id, "")
        return historyMapper.map(dbData)
    }

    suspend fun saveHistory(data: HistoryData) {
        val mapped = historyMapper.map(data)
        runOnDatabase(historyDao.db, ActionHandler(11, historyDao, mapped), false, true)
    }
}
