/*
 * Transaction event naming a wallet by UUID, with a flag to open deposit on appear.
 */
package app.state5

data class DataEvent(
    val walletUuid: String,
    val openDepositOnAppear: Boolean
) : TransactionEvent
