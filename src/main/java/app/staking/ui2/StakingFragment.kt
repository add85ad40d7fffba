package app.staking.ui2

/** The staked-details screen, as this package's click handlers (ActionHandler) name it. */
typealias StakingFragment = app.staking.details.StakedDetailsFragment
