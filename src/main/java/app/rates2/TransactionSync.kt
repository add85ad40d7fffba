/*
 * Loads one wallet's transactions from the remote source or from local storage and in both cases
 * replaces that wallet's entries in the shared transaction cache. The remote path maps the raw
 * response with the given currency lists and saves that raw response locally.
 */
package app.rates2

import app.repository.TransactionRepository as TransactionLocalRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData

class TransactionSync(
    val repository: TransactionRepository,
    val profileUuid: String,
    val transactionRequestData: TransactionRequestData,
    val cryptoCurrencyList: List<Currency.Crypto>,
    val currencyList: List<Currency.Fiat>,
) {

    /**
     * Both paths key the cache by this wallet's uuid, taken from the request.
     */
    val walletData: WalletData = transactionRequestData.walletData
    val walletUuid: String = walletData.uuid

    suspend fun fetchAndMapTransactions(): List<Transaction> {
        val list = repository.transactionRemoteDataSource.getWalletTransactions(
            profileUuid,
            transactionRequestData
        )
        val transactions = repository.transactionMapper.map(
            walletData,
            currencyList,
            cryptoCurrencyList,
            list
        )
        // The cache is replaced before the local save, so if saving throws, the cache already
        // holds the new list while the caller gets the exception.
        repository.transactionCache.replaceTransactions(walletUuid, transactions)
        // The raw response is persisted locally; the mapped list is what callers get
        (repository.transactionLocalDataSource as TransactionLocalRepository).saveTransactions(list)
        return transactions
    }

    suspend fun fetchWalletCryptoTransactions(): List<Transaction> {
        val transactions = (repository.transactionLocalDataSource as TransactionLocalRepository).loadTransactions(
            walletUuid,
            walletData,
            cryptoCurrencyList,
            currencyList
        )
        repository.transactionCache.replaceTransactions(walletUuid, transactions)
        return transactions
    }

}
