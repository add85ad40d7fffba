/*
 * Turns values delivered to the owner's callbacks into state updates on the owner, with one
 * mapping per caseIndex. A triple of two flags and a list becomes a full status update, a string
 * goes into a DbOperation, and a boolean list replaces the reward list. Each case casts param
 * unchecked, so a param of the wrong shape for its caseIndex throws.
 */
package app.hunt.events

import app.db.insert.lambda.DbOperation
import app.exchange5.TradingOrdersStateReducer
import java.util.Locale
import app.state.BaseState
import kotlin.NoWhenBranchMatchedException

class StateMapper(
    val owner: MelriZoEventHandler,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                val (tioFound, eventActive, rewards) = param as Triple<Boolean, Boolean, List<Boolean>>
                // Branch order decides overlaps: an empty or all-true list counts as COMPLETED
                // even when the event is inactive or tioFound is false. For example, (true, true,
                // [true, false, true]) reaches IN_PROGRESS.
                val status = when {
                    rewards.isEmpty() -> TreasureHuntStatus2.COMPLETED
                    rewards.all { it } -> TreasureHuntStatus2.COMPLETED
                    !eventActive && rewards.any { it } -> TreasureHuntStatus2.EVENT_ENDED_WITH_REWARDS
                    !eventActive -> TreasureHuntStatus2.EVENT_ENDED_NO_REWARDS
                    tioFound.not() -> TreasureHuntStatus2.NOT_VERIFIED
                    else -> TreasureHuntStatus2.IN_PROGRESS
                }
                // Button text resource per hunt status.
                val buttonRes = when (status.ordinal) {
                    0 -> 2131888091
                    1 -> 2131888138
                    2 -> 2131888145
                    3, 4 -> 2131888159
                    else -> throw NoWhenBranchMatchedException()
                }
                // For [true, false, true] this gives 2 of 3, shown later as "2/3".
                val rewardsCollected = rewards.count { it }
                val total = rewards.size
                // Only the language code picks the terms address; unmatched languages fall back to
                // the last entry.
                val locale = Locale.getDefault().language

                val termsUrl = when (locale) {
                    "es" -> "https://company.example/es/legal/digital-hunt-terms-conditions/"
                    "ca" -> "https://company.example/ca/legal/digital-hunt-terms-conditions/"
                    else -> "https://company.example/en/legal/digital-hunt-terms-conditions/"
                }

                owner.updateState(
                    StatusStateUpdate(
                        huntStatus = status,
                        isTioFoundList = rewards,
                        buttonRes = buttonRes,
                        foundCount = rewardsCollected,
                        totalCount = total,
                        termsUrl = termsUrl
                    )
                )
            }
            1 -> {
                val amount = param as String
                owner.updateState(DbOperation(amount, kind = 25))
            }
            else -> {
                val completedList = param as List<Boolean>
                // Replaces only tioRewardList; the cast assumes the owner's state is a
                // MelriZoStatusState.
                owner.updateState { state: BaseState -> (state as MelriZoStatusState).copy(tioRewardList = completedList) }
            }
        }
    }
}
