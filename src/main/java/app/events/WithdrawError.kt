/*
 * Withdrawal failure result mode with a message and fiat wallet identifier.
 */
package app.events

data class WithdrawError(
    val message: String,
    val fiatWalletUuid: String
) : ResultMode
