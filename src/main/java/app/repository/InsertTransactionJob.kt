package app.repository

import app.auth.password.lambda.ActionHandler
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import app.support.runOnDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InsertTransactionJob(
    private val repository: TransactionRepository,
    private val transactionData: DbTransactionData,
) : suspend (CoroutineScope) -> Unit {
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

    /** The form [SaveTransactionLambda] launches: launch runs the job as a block with its own completion, so [completion] (null there) is not kept. */
    constructor(repository: TransactionRepository, transactionData: DbTransactionData, completion: Continuation<Unit>?) : this(repository, transactionData)

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
