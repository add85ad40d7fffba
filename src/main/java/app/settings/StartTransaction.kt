/*
 * Sent by TransactionViewModel on refresh with the stored wallet UUID and loaded transaction.
 */
package app.settings

import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData

data class StartTransaction(val walletUuid: String,
                            val transaction: FiatTransactionData) : SettingsEvent
