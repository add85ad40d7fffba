package app.staking.modify

/** The staking has loaded: fills the hero with the amount that can be added or removed. */
object UserChanged : AmountChipEvent

/** Rebuilds the reward preview (current and new daily reward, dates) from the entered amount. */
object ClaimRewardContinuation : AmountChipEvent

/** The info button of the total row: explains adding or removing assets. */
object AsyncEvent : AmountChipEvent

/** The info button of the duration row: explains the staking's duration. */
object DashboardEvent : AmountChipEvent

/** The continue button: opens the confirmation of the entered change. */
object BluetoothProbe : AmountChipEvent
