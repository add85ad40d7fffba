package app.selector

import androidx.compose.runtime.State
import app.staking.ui.StakeState

/**
 * A derived read of the stake screen's state (StakingFragment hands it to derivedStateOf, so
 * readers recompose only when the read value changes): kind 2 the amount field, any other kind
 * whether Continue is enabled.
 */
class StateSelector(val state: State<StakeState>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> state.value.amount
        else -> state.value.isContinueButtonEnabled
    }
}
