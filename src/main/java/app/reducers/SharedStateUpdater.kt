package app.reducers

import app.otp.OtpState

/**
 * The code screen's state on a code expiry (kind 7): resending waits for the new countdown.
 */
class SharedStateUpdater(private val kind: Int) : (OtpState) -> OtpState {
    override fun invoke(state: OtpState): OtpState = state.copy(isResendButtonEnabled = false)
}
