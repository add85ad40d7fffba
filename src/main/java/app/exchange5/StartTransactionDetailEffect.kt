package app.exchange5

import effects.UiEvent

/**
 * Both ids are passed on to TransactionActivity as its extras.
 */
data class StartTransactionDetailEffect(
    val transactionUuid: String,
    val walletUuid: String
) : UiEvent
