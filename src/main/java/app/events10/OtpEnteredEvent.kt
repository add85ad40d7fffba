/*
 * UI and screen event that carries the entered OTP code and a callback for reporting a Throwable.
 */
package app.events10

import effects.UiEvent


public data class OtpEnteredEvent(
  public val otpCode: String,
  public val onError: (Throwable) -> Unit,
) : UiEvent, ScreenEvent
