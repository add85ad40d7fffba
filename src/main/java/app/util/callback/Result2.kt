/*
 * Payload pairing a ResultMode with a StakingActivity action, which delayedActionCoroutine runs
 * 400 ms after receiving it.
 */
package app.util.callback

import app.events.ResultMode
import com.jalronex.application.ui.main.staking.StakingActivity

data class Result2(
    val resultMode: ResultMode,
    val delayedAction: StakingActivity.() -> Unit
) : Payload {

    // String form is labelled "Result"
    override fun toString(): String =
        "Result(resultMode=$resultMode, delayedAction=$delayedAction)"
}
