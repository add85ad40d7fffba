/*
 * Screen state that the OTP fragment collects one field at a time; a null error hides the error
 * text.
 */
package app.otp

import app.keyboard.TextResolver
import app.state.BaseState

data class OtpState(
  val sourceText: String,
  val timerText: TextResolver?,
  val error: TextResolver?,
  val isInputEnabled: Boolean,
  val isResendButtonEnabled: Boolean,
  val isContinueButtonEnabled: Boolean,
) : BaseState()
