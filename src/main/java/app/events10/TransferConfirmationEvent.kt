/*
 * Screen event that bundles a code with three UUID strings: OTP, wallet and transaction.
 */
package app.events10

import effects.UiEvent

public data class TransferConfirmationEvent(
  public val code: String,
  public val otpUuid: String,
  public val walletUuid: String,
  public val transactionUuid: String,
) : UiEvent, ScreenEvent
