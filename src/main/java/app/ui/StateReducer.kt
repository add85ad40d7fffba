package app.ui

import app.auth.events.CountryRestrictedState
import app.auth.otp.ForgotPasswordOtpState

/**
 * The merged one-flag state updates (`StateReducer(flag, kind)`), passed to a view model's
 * updateState: each kind copies its screen's state with the flag. Kinds written so far:
 * 3 - the forgot-password code countdown ended (app.auth.otp.ResendCountdown): the timer text goes,
 *     resend opens and code entry follows the flag.
 * 5 - the country-restricted screen's subscribe button follows the flag (app.auth.events.FlagUpdateHandler).
 * Other kinds are added here by the owners of their callers.
 */
class StateReducer(private val flag: Boolean, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? = when (kind) {
        3 -> (state as ForgotPasswordOtpState).copy(timer = null, isOtpEnabled = flag, isResendEnabled = true)
        5 -> (state as CountryRestrictedState).copy(subscribeEnabled = flag)
        else -> throw IllegalArgumentException("StateReducer kind $kind")
    }
}
