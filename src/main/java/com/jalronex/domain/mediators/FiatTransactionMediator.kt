/*
 * Fetches a fiat wallet's transactions, or one transaction by wallet and transaction uuid; neither
 * result is nullable.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.wallet.FiatWalletData

interface FiatTransactionMediator {
    suspend fun getTransactions(fiatWalletData: FiatWalletData): List<FiatTransactionData>

    suspend fun getTransaction(fiatWalletUuid: String, transactionUuid: String): FiatTransactionData
}
