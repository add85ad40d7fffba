package app.repository

import app.auth.password.lambda.ActionHandler
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import app.support.runOnDatabase

class InsertTransactionJob(
    private val repository: TransactionRepository,
    private val transactionData: DbTransactionData,
) {
    suspend fun execute() {
        // Same flags (false, true) as ClearTransactionsJob; the reads in TransactionRepository
        // pass true, false instead.
        runOnDatabase(
            repository.transactionDao.db,
            ActionHandler(17, repository.transactionDao, transactionData),
            false,
            true
        )
    }

}
