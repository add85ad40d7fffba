/*
 * Reads one wallet transaction, chosen by transactionUuid, from either local storage or the remote
 * source, and puts the result in the shared transaction cache under the wallet's uuid.
 * fetchTransaction is the local path and returns null when nothing is stored. loadTransaction
 * fetches remotely, maps the result with the held fiat and crypto lists, and also saves the
 * unmapped remote data locally.
 */
package app.rates2

import app.repository.TransactionRepository as TransactionLocalRepository
import app.repository.TransactionRepository2
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.WalletData

class TransactionUseCase(
	private val repositories: TransactionRepository,
	val walletData: WalletData,
	private val cryptoCurrencyList: List<Currency.Crypto>,
	private val currencyList: List<Currency.Fiat>,
	val transactionUuid: String,
) {

	/** The fiat currencies the transactions are mapped with. */
	val currencies: List<Currency.Fiat> get() = currencyList

	/** The crypto currencies the transactions are mapped with. */
	val cryptoCurrencies: List<Currency.Crypto> get() = cryptoCurrencyList
	
	suspend fun fetchTransaction(): Transaction? {
		// A missing local entry returns before the cache step, so null never reaches the cache.
		val transactionData = (repositories.transactionLocalDataSource as TransactionLocalRepository).findTransaction(
			transactionUuid,
			walletData,
			cryptoCurrencyList,
			currencyList
		) ?: return null
		repositories.transactionCache.addTransaction(
			walletUuid = walletData.uuid,
			transaction = transactionData
		)
		return transactionData
	}
	
	suspend fun loadTransaction(): Transaction {
		val transactionData = (repositories.transactionRemoteDataSource as TransactionRepository2).getWalletTransaction(
			walletData,
			transactionUuid
		)
		val transaction = repositories.transactionMapper.map(
			walletData,
			currencyList,
			cryptoCurrencyList,
			transactionData
		)
		// Caching comes before the local save, so the cache already holds the mapped transaction
		// if saving throws.
		repositories.transactionCache.addTransaction(
			walletUuid = walletData.uuid,
			transaction = transaction
		)
		(repositories.transactionLocalDataSource as TransactionLocalRepository).saveTransactionsFor(
			transactions = transactionData
		)
		return transaction
	}
}
