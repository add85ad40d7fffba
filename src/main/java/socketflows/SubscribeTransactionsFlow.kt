package socketflows

import app.repository.TransactionRepository2
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The socket updates of one transaction: each message of the wallet's transaction topic
 * ([socketFlow]) is parsed by [remoteDataSource] for [walletData], and the entry with
 * [transactionUuid] goes on (null when the message does not hold it). [kind] is the socket flow's
 * case (2: one transaction's updates), the one the transaction mediator builds.
 */
class SubscribeTransactionsFlow(
    private val socketFlow: Flow<String>,
    private val remoteDataSource: TransactionRepository2,
    private val transactionUuid: String,
    private val walletData: WalletData,
    private val kind: Int,
) : Flow<DbTransactionData?> {
    override suspend fun collect(collector: FlowCollector<DbTransactionData?>) {
        socketFlow.collect { message ->
            collector.emit(
                remoteDataSource.parseWalletTransactions(walletData, message)
                    .firstOrNull { it.uuid == transactionUuid }
            )
        }
    }
}
