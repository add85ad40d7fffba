/*
 * Action event to open one transaction of a fiat wallet, together with its data.
 */
package app.fiat

import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData

data class StartTransaction(
    val fiatWalletUuid: String,
    val transactionUuid: String,
    val transactionData: FiatTransactionData
): ActionEvent
