package app.repository

import app.auth.password.lambda.ActionHandler
import app.support.runOnDatabase

class ClearTransactionsJob(
    private val repository: TransactionRepository,
    private val list: List<Any?>,
) {
    suspend fun execute() {
        // Passes the whole list to handler code 18, with the same flags as InsertTransactionJob.
        runOnDatabase(
            repository.transactionDao.db,
            ActionHandler(18, repository.transactionDao, list),
            false,
            true
        )
    }

}
