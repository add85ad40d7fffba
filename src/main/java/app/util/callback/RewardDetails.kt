/*
 * Payload holding both a wallet uuid and a transaction uuid.
 */
package app.util.callback

data class RewardDetails(
    val walletUuid: String,
    val transactionUuid: String
) : Payload
