package app.domain

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow

/**
 * A wallet's transactions, fetched from the server and kept on the device, mapped with the given
 * crypto and fiat currencies; app.rates2.TransactionRepository implements it.
 */
interface TransactionSource {
    /** One page of the wallet's exchange transactions. */
    suspend fun fetchExchangeTransactions(
        transactionRequestData: TransactionRequestData,
        currencyList: List<Currency.Fiat>,
        cryptoCurrencyList: List<Currency.Crypto>,
    ): List<Transaction.Exchange>

    /** The wallet's stored transactions, each time they change. */
    fun observeCachedTransactions(
        walletData: WalletData,
        cryptoCurrencyList: List<Currency.Crypto>,
        currencyList: List<Currency.Fiat>,
    ): Flow<List<Transaction>>

    /** The pushed and the stored transactions of the request's wallet together. */
    fun observeTransactionsForProfile(
        profileUuid: String,
        transactionRequestData: TransactionRequestData,
        cryptoCurrencyList: List<Currency.Crypto>,
        currencyList: List<Currency.Fiat>,
    ): Flow<List<Transaction>>

    /** The wallet's transactions as the server pushes them. */
    fun fetchWalletTransactions(
        walletData: WalletData,
        cryptoCurrencyList: List<Currency.Crypto>,
        currencyList: List<Currency.Fiat>,
    ): Flow<List<Transaction>>
}
