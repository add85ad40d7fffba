/*
 * Waits 400 ms, then runs a Result2 payload's delayed action on the given StakingActivity.
 */
package app.util.callback

import com.jalronex.application.ui.main.staking.StakingActivity
import kotlinx.coroutines.delay

internal suspend fun delayedActionCoroutine(result: Payload, activity: StakingActivity) {
    delay(400L)
    (result as Result2).delayedAction(activity)
}
