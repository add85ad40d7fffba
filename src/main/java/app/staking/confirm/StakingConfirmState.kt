/*
 * Holds the staking confirmation screen's toolbar, button and list content as one immutable
 * BaseState value, so any change means a copy.
 */
package app.staking.confirm

import app.state.BaseState
import app.keyboard.TextResolver as TextProvider

data class StakingConfirmState(
    val toolbarTitleRes: Int,
    val buttonTextProvider: TextProvider,
    val isButtonBlack: Boolean,
    val isButtonEnabled: Boolean,
    val list: List<Any?>
) : BaseState()
