/*
 * Reads, watches and writes a wallet's stored transactions through the transaction DAO's database.
 * It maps the stored rows into domain Transaction objects using the wallet and the crypto and fiat
 * currency lists. Reads run a wallet-keyed DbOperation through runOnDatabase and cast the untyped
 * result to DbTransactionData rows. The observing flow reruns its query whenever the
 * DbTransactionData table changes. Writes go to InsertTransactionJob and ClearTransactionsJob.
 */
package app.repository

import com.jalronex.data.mappers.TransactionMapper
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import app.db.insert.lambda.DbOperation
import app.db.insert.Dao11 as TransactionDao
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import marks.TransactionRemoteRepository
import kotlinx.coroutines.coroutineScope
import app.support.runOnDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TransactionRepository(
    val transactionDao: TransactionDao,
    private val transactionMapper: TransactionMapper,
): TransactionRemoteRepository {

    suspend fun findTransaction(
        transactionUuid: String,
        walletData: WalletData,
        tagData: List<Currency.Crypto>,
        list: List<Currency.Fiat>
    ): Transaction? {
        val walletUuid = walletData.uuid
        // Loads every stored row for the wallet, so the lookup below scans them in memory.
        val transactions = runOnDatabase(
            transactionDao.db,
            DbOperation(walletUuid, 3),
            true,
            false
        ) as Iterable<DbTransactionData>
        // Returns null when no row has the uuid; the first match wins.
        val transaction = transactions.firstOrNull { it.uuid == transactionUuid } ?: return null
        return transactionMapper.map(walletData, list, tagData, transaction)
    }

    suspend fun loadTransactions(
        walletUuid: String,
        walletData: WalletData,
        tagData: List<Currency.Crypto>,
        list: List<Currency.Fiat>
    ): List<Transaction> {

        // Rows are selected by the walletUuid argument, not by walletData.uuid, and all of them
        // are mapped with walletData.
        val transactions = runOnDatabase(
            transactionDao.db,
            DbOperation(walletUuid, 3),
            true,
            false
        ) as List<DbTransactionData>

        return transactionMapper.map(walletData, list, tagData, transactions)
    }

    /**
     * The wallet's stored transactions, newest first, again each time the table changes.
     */
    fun observeCachedTransactions(
        walletData: WalletData,
        tagData: List<Currency.Crypto>,
        list: List<Currency.Fiat>
    ): Flow<List<Transaction>> =
        createFlow(transactionDao.db, false, arrayOf("DbTransactionData"), DbOperation(walletData.uuid, 4))
            .map { transactionMapper.map(walletData, list, tagData, it as List<DbTransactionData>) }

    /** Stores one transaction, replacing a stored one with its uuid. */
    suspend fun saveTransactionsFor(transactions: DbTransactionData) {
        // The job runs directly in this coroutine, so the call returns only after the write
        // finishes or throws.
        coroutineScope {
            InsertTransactionJob(this@TransactionRepository, transactions).execute()
        }
    }

    suspend fun saveTransactions(transactionData: List<Any?>) {
        coroutineScope {
            // The list is untyped, so element types go unchecked here.
            ClearTransactionsJob(this@TransactionRepository, transactionData).execute()
        }
    }

}
