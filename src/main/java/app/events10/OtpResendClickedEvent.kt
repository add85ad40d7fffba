/*
 * Screen event that carries two callbacks: one takes a nullable result and the other takes a
 * Throwable.
 */
package app.events10

import effects.UiEvent


public data class OtpResendClickedEvent(
  public val onOtpResent: (Any?) -> Unit,
  public val onError: (Throwable) -> Unit,
) : UiEvent, ScreenEvent
