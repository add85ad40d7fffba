package app.staking.ui2

/** The staked-details screen's tappable parts; ActionHandler maps each to its event or route. */
object ModifyConfirmTag : StakingTag

object HistoryTag : StakingTag

object RenewalTag : StakingTag

object PeriodInfoTag : StakingTag

object TypeInfoTag : StakingTag

object StakeMoreTag : StakingTag

object UnstakeTag : StakingTag
