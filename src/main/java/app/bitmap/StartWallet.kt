/*
 * Effect that makes the fragment open the wallet screen for this uuid and close itself.
 */
package app.bitmap

internal data class StartWallet(
    val walletUuid: String,
) : ShareEventChannel
