/*
 * Implements the transaction source by casting its remote and local sources to concrete
 * repositories, mapping server responses into domain transactions with the given currency lists,
 * and saving responses locally. Exchange fetches are one-shot: fetch, map, save, then filter.
 * Profile observation merges the live remote wallet stream with the local cached stream, after
 * first emitting a server page from a transaction sync. Each cast throws ClassCastException if the
 * injected source is of another type.
 */
package app.rates2

import marks.TransactionGateway
import marks.TransactionRemoteRepository
import app.state4.TransactionCache
import com.jalronex.data.mappers.TransactionMapper
import app.repository.TransactionRepository2
import app.repository.TransactionRepository as TransactionLocalRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

class TransactionRepository(
    val transactionRemoteDataSource: TransactionGateway,
    val transactionLocalDataSource: TransactionRemoteRepository,
    val transactionCache: TransactionCache,
    val transactionMapper: TransactionMapper,
) : app.domain.TransactionSource {

    override suspend fun fetchExchangeTransactions(
        transactionRequestData: TransactionRequestData,
        currencyList: List<Currency.Fiat>,
        cryptoCurrencyList: List<Currency.Crypto>,
    ): List<Transaction.Exchange> {
        val transactionResponse = (transactionRemoteDataSource as TransactionRepository2).getExchangeTransactions(transactionRequestData)
        // The mapping is done before the save, and the save stores the raw response rather than
        // the mapped list.
        val mappedTransactions = transactionMapper.map(
            transactionRequestData.walletData,
            currencyList,
            cryptoCurrencyList,
            transactionResponse
        )

        (transactionLocalDataSource as TransactionLocalRepository).saveTransactions(transactionResponse)
        // Every mapped item that is not an exchange is dropped here, although the whole response
        // was saved.
        return mappedTransactions.filterIsInstance<Transaction.Exchange>()
    }

    override fun observeCachedTransactions(
        walletData: WalletData,
        cryptoCurrencyList: List<Currency.Crypto>,
        currencyList: List<Currency.Fiat>,
    ) = (transactionLocalDataSource as TransactionLocalRepository).observeCachedTransactions(walletData, cryptoCurrencyList, currencyList)

    override fun observeTransactionsForProfile(
        profileUuid: String,
        transactionRequestData: TransactionRequestData,
        cryptoCurrencyList: List<Currency.Crypto>,
        currencyList: List<Currency.Fiat>,
    ): Flow<List<Transaction>> {
        // merge interleaves both flows as they emit, and distinctUntilChanged drops a list equal
        // to the one just before it, whichever flow it came from.
        val mergedFlow = merge(
            fetchWalletTransactions(transactionRequestData.walletData, cryptoCurrencyList, currencyList),
            observeCachedTransactions(transactionRequestData.walletData, cryptoCurrencyList, currencyList)
        ).distinctUntilChanged()
            // The requested page from the server (TransactionSync) comes first: the callers that take one list take it.
            .onStart { WalletCollectFlow(TransactionSync(this@TransactionRepository, profileUuid, transactionRequestData, cryptoCurrencyList, currencyList)).collect(this) }

        return mergedFlow
    }

    override fun fetchWalletTransactions(
        walletData: WalletData,
        cryptoCurrencyList: List<Currency.Crypto>,
        currencyList: List<Currency.Fiat>
    ): Flow<List<Transaction>> {
        // Each server response is mapped with the same currency lists, so an unchanged response
        // gives an equal list, and distinctUntilChanged drops it.
        val dataFlow = (transactionRemoteDataSource as TransactionRepository2).fetchWalletTransactions(walletData).map { transactionResponse ->
            transactionMapper.map(
                walletData,
                currencyList,
                cryptoCurrencyList,
                transactionResponse
            )

        }

        return dataFlow.distinctUntilChanged()
    }

    /** The remote source, which the transaction mediator reads the socket and the wallet link from. */
    val remoteDataSource: TransactionRepository2 get() = transactionRemoteDataSource as TransactionRepository2
}
