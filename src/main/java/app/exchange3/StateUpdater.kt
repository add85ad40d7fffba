/*
 * Puts a fixed StringResource into a screen state, with idx choosing both the state type and the
 * field that takes the text. The Swap and BuySell branches put the message in one error field and
 * mostly null the other, so only one side shows it. The passcode and EvneLor branches set a title.
 * The OTP branches set the timer text and whether resend is enabled.
 */
package app.exchange3

import app.evnelor.EvneLorState
import app.keyboard.StringResource
import app.otp.OtpState
import app.passcode.AuthPasscodeState
import exchange2.BuySellState

class StateUpdater(private val value: StringResource, private val idx: Int) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Any idx above 10 or below 0 falls to the OTP branch that disables resend.
        return when (idx) {
            0 -> {
                val state = p1 as SwapState
                state.copy(sellError = value, receiveError = null)
            }

            1 -> {
                val state = p1 as SwapState
                state.copy(sellError = value, receiveError = null)
            }

            2 -> {
                val state = p1 as SwapState
                // This is the only Swap branch that leaves receiveError as it was.
                state.copy(sellError = value)
            }

            3 -> {
                val state = p1 as SwapState
                state.copy(receiveError = value, sellError = null)
            }

            4 -> {
                val state = p1 as SwapState
                state.copy(sellError = value, receiveError = null)
            }

            5 -> {
                val state = p1 as SwapState
                state.copy(sellError = null, receiveError = value)
            }

            6 -> {
                (p1 as AuthPasscodeState).copy(title = value)
            }

            7 -> {
                (p1 as EvneLorState).copy(title = value)
            }

            8 -> {
                val state = p1 as BuySellState
                state.copy(fromErrorText = value, toErrorText = null)
            }

            9 -> {
                val state = p1 as BuySellState
                state.copy(fromErrorText = null, toErrorText = value)
            }

            10 -> {
                val state = p1 as OtpState
                // Enables resend here, while the last branch disables it with the same timer text.
                state.copy(timerText = value, isResendButtonEnabled = true)
            }

            else -> {
                val state = p1 as OtpState
                state.copy(timerText = value, isResendButtonEnabled = false)
            }
        }

    }

}
