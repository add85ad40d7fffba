/*
 * Keeps each wallet's transactions in a concurrent map and merges new ones in by uuid.
 */
package app.state4

import com.jalronex.domain.entities.data.transaction.Transaction
import java.util.concurrent.ConcurrentHashMap

class TransactionCache {
    val transactionsByWallet = ConcurrentHashMap<String, MutableList<Transaction>>()



    fun addTransaction(walletUuid: String, transaction: Transaction) {
        // A stored transaction with the same uuid is replaced, and the new one moves to the end.
        replaceTransactions(walletUuid, listOf(transaction))
    }

    fun replaceTransactions(walletUuid: String, list: List<Transaction>) {
        // ConcurrentHashMap.compute runs the merge atomically per wallet, so concurrent calls for
        // one wallet don't interleave.
        transactionsByWallet.compute(walletUuid) { _, existing ->
            val currentTransactions = existing ?: emptyList()

            // Example: stored [A, B] and incoming [B', C] give [A, B', C], since stored entries
            // sharing an incoming uuid are removed first.
            val mergedList = currentTransactions.toMutableList()

            // Yeni listede yer alan işlemleri mevcut listeden çıkarır
            mergedList.removeIf { existingTransaction ->
                list.any { newTransaction ->
                    existingTransaction.uuid == newTransaction.uuid
                }
            }

            mergedList.addAll(list)

            // Birleştirilmiş ve güncellenmiş listeyi haritaya yazar
            mergedList
        }
    }
}
