/*
 * App event that carries wallet data and an address, which may be null.
 */
package app.events10

import com.jalronex.domain.entities.data.wallet.WalletData

public data class ShowSend(
  public val walletData: WalletData,
  public val address: String?,
) : AppEvent
