/*
 * Wallet event carrying only the uuid of the wallet involved.
 */
package app.wallet3

internal data class ResultEvent(
    val walletUuid: String,
) : WalletEvent
