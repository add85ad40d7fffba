/*
 * PageEvent carrying one wallet UUID string, with data-class value equality.
 */
package app.ui.pager

internal data class CryptoWalletSelectedEvent(
    val walletUuid: String
) : PageEvent
