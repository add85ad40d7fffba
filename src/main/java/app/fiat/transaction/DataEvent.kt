package app.fiat.transaction

import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData

/**
 * An event containing general data related to the transaction
 */
data class DataEvent(
    val walletUuid: String,
    val transactionData: FiatTransactionData,
) : UiEvent
