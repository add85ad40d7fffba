/*
 * Declares transaction streams per request or per wallet, a suspend call that fetches the next
 * page for a TransactionRequestData, a single-transaction lookup and an unsubscribe by wallet
 * UUID. getTransactions, getExchangeTransactions and subscribeExchangeTransactions emit nullable
 * lists, while subscribe emits non-null lists, so callers of the first three must handle null
 * emissions.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData

interface TransactionMediator {

    fun getTransactions(transactionRequestData: TransactionRequestData): Flow<List<Transaction>?>

    fun subscribe(walletData: WalletData): Flow<List<Transaction>>
    fun getExchangeTransactions(walletData: WalletData): Flow<List<Transaction>?>
    fun subscribeExchangeTransactions(walletData: WalletData): Flow<List<Transaction>?>

    suspend fun fetchNextPage(transactionRequestData: TransactionRequestData): List<Transaction>?
    fun getTransaction(walletUuid: String, transactionUuid: String): Flow<Transaction?>

    suspend fun getSignWalletLink(transactionUuid: String): String?

    fun unsubscribe(walletUuid: String)
}
