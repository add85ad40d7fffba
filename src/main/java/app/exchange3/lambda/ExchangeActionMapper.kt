package app.exchange3.lambda

import app.auth.otp.ForgotPasswordOtpState
import app.events.RefreshState
import app.exchange3.SwapState

/**
 * The project cases of app.exchange3.ExchangeActionMapper (that merged class stays out: its kinds
 * 10-29 are coroutine-dispatcher casts, Room statements, Compose animation vectors, the identity
 * SDK's Json setup and chat SDK renderings). Same kinds, same bodies: 0 does nothing, 1-5 are the
 * swap screen's title, refresh, error and loader updates, 6-9 the forgot-password code field's focus.
 */
class ExchangeActionMapper(private val idx: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (idx) {
            0 -> Unit
            1 -> {
                val state = p1 as SwapState
                state.copy(title = RefreshState.Refreshing, isRefreshingEnabled = false)
            }

            2 -> {
                val state = p1 as SwapState
                state.copy(sellError = null, receiveError = null)
            }

            3 -> {
                val state = p1 as SwapState
                state.copy(isRefreshing = false, isSellLoaderVisible = false, isReceiveLoaderVisible = false)
            }

            4 -> {
                val state = p1 as SwapState
                state.copy(title = RefreshState.Refreshing)
            }

            5 -> {
                val state = p1 as SwapState
                state.copy(title = RefreshState.Normal, isRefreshingEnabled = true, isRefreshing = false)
            }

            6 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = true)
            }

            7 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = false)
            }

            8 -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = true)
            }

            else -> {
                val state = p1 as ForgotPasswordOtpState
                state.copy(focusRequested = true)
            }
        }
    }
}
