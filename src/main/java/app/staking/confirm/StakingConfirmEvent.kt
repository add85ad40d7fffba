package app.staking.confirm

/** Sent by ScreenStepDispatcher kind 13. */
data object StakingConfirmEvent : TermsEvent
