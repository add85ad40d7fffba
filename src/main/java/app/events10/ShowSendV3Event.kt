/*
 * Same wallet and nullable address payload as ShowSend, but typed as a UI and screen event.
 */
package app.events10

import effects.UiEvent

import com.jalronex.domain.entities.data.wallet.WalletData

public data class ShowSendV3Event(
  public val walletData: WalletData,
  public val address: String?,
) : UiEvent, ScreenEvent
