/*
 * App event that identifies a wallet by its UUID string alone.
 */
package app.events10

public data class StartWalletCard(
  public val walletUuid: String,
) : AppEvent
