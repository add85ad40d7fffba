package app.staking.confirm.lambda

import app.earn.EarnState
import app.keyboard.StringResource
import app.staking.confirm.StakingConfirmState

/**
 * The staking cases of app.staking.confirm.StakingStateReducer (that merged class stays out: its
 * other cases are the chat SDK's, XML, JSON and Compose internals). Same kinds, same bodies. The
 * confirmation's state (ConfirmScreenState there) is StakingConfirmState: its title is
 * toolbarTitleRes, its button text buttonTextProvider and the flag these cases raise its
 * isButtonEnabled (StakingValueMapper case 0 is the confirmation's opening update, Continue with
 * the button on). The staking overview's state (OverviewState there) is EarnState.
 */
class StakingStateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 set the title, button text and loading together.
            0 -> (p1 as StakingConfirmState).copy(
                toolbarTitleRes = 2131888056,
                buttonTextProvider = StringResource(2131888055),
                isButtonEnabled = true
            )

            1 -> (p1 as StakingConfirmState).copy(
                toolbarTitleRes = 2131887965,
                buttonTextProvider = StringResource(2131887964),
                isButtonEnabled = true
            )

            // Only loading is set here, so the current title and button text stay as they are.
            2 -> (p1 as StakingConfirmState).copy(isButtonEnabled = true)

            // Kinds 5 and 8 show the dialog, and kinds 6 and 7 hide it.
            5, 8 -> (p1 as EarnState).copy(showDialog = true)

            else -> (p1 as EarnState).copy(showDialog = false)
        }
    }
}
