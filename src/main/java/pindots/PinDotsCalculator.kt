package pindots

import androidx.compose.runtime.State
import app.auth4.AuthLocalState
import app.state.BaseState
import app.wallet.ui2.PinDotsState

/**
 * The passcode dots of the local sign-in screen, read from its state: one active dot per digit
 * entered. [kind] is the screen it serves (5: AuthLocalFragment).
 */
class PinDotsCalculator(private val state: State<BaseState>, private val kind: Int) : () -> PinDotsState {
    override fun invoke(): PinDotsState = PinDotsState((state.value as AuthLocalState).passcode.length)
}
