/*
 * Turns one callback value into an action on the owning staking fragment, picked by the action
 * code. Code 0 maps a staking tag to one of two things: a fragment event, or a modify or confirm
 * request sent through the fragment's listener with its stakedUuid. Any other code applies a text
 * resolver as the filter text.
 */
package app.staking.ui2

import app.keyboard.TextResolver
import app.util.callback.ModifyStaking
import app.util.callback.ModifyStakingConfirm
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingModifyData

class ActionHandler(
    val owner: StakingFragment,
    val action: Int
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Any value that is not a StakingTag makes this cast throw ClassCastException.
                when (value as StakingTag) {
                    ModifyConfirmTag -> owner.listener.emit(
                        ModifyStakingConfirm(
                            StakingConfirmData.StakingModifyConfirmData(owner.stakedUuid, false)
                        )
                    )
                    HistoryTag -> owner.sendEvent(HistoryClick)
                    RenewalTag -> owner.sendEvent(RenewalToggleEvent)
                    PeriodInfoTag -> owner.sendEvent(PeriodInfoEvent)
                    TypeInfoTag -> owner.sendEvent(TypeInfoEvent)
                    StakeMoreTag -> owner.listener.emit(
                        ModifyStaking(
                            StakingModifyData(StakingModifyData.Mode.STAKE_MORE, owner.stakedUuid)
                        )
                    )
                    UnstakeTag -> owner.listener.emit(
                        ModifyStaking(
                            StakingModifyData(StakingModifyData.Mode.UNSTAKE, owner.stakedUuid)
                        )
                    )
                }
            }
            else -> ({
                // The text is resolved through the owner before it is stored, and finish2 runs
                // only after the filter text is set.
                owner.setFilterText(owner.resolveText(value as TextResolver))
                owner.listener.finish2()
            })()
        }
    }
}
