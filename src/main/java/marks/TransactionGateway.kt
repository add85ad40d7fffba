package marks

import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.database.transaction.DbTransactionData

/**
 * The wallets' transactions' remote source that app.rates2.TransactionRepository holds;
 * app.repository.TransactionRepository2 implements it.
 */
interface TransactionGateway {
    suspend fun getWalletTransactions(
        walletUuid: String,
        transactionRequestData: TransactionRequestData
    ): List<DbTransactionData>
}
