package app.repository

import app.auth.password.lambda.ActionHandler
import app.support.runOnDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ClearTransactionsJob(
    private val repository: TransactionRepository,
    private val list: List<Any?>,
) : suspend (CoroutineScope) -> Unit {
    suspend fun execute() {
        // Passes the whole list to handler code 18, with the same flags as InsertTransactionJob.
        runOnDatabase(
            repository.transactionDao.db,
            ActionHandler(18, repository.transactionDao, list),
            false,
            true
        )
    }

    /** The form [LaunchWalletSyncLambda] launches: launch runs the job as a block with its own completion, so [completion] (null there) is not kept. */
    constructor(repository: TransactionRepository, list: List<Any?>, completion: Continuation<Unit>?) : this(repository, list)

    override suspend fun invoke(scope: CoroutineScope) = execute()
}
