/*
 * Emits a wallet's transactions once. It uses the cached list for the wallet's uuid when that list
 * is non-empty. Otherwise it emits whatever fetchWalletCryptoTransactions returns, so an empty
 * cached list counts as a miss.
 */
package app.rates2

import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.flow.FlowCollector

class WalletListFlow(
	private val dependencies: TransactionRepository,
	private val walletUseCase: TransactionSync,
) {
	
	suspend fun collect(collector: FlowCollector<List<Transaction>>) {
		val list = dependencies.transactionCache.transactionsByWallet[
			walletUseCase.walletUuid
		].orEmpty()
		if (list.isNotEmpty()) return collector.emit(list)
		collector.emit(walletUseCase.fetchWalletCryptoTransactions())
	}
}
