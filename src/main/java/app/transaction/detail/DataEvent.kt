/*
 * Carries where the screen was opened from and the wallet and transaction ids.
 */
package app.transaction.detail

data class DataEvent(
    val openedFrom: OpenedFrom,
    val walletUuid: String,
    val transactionUuid: String,
) : FormEvent
