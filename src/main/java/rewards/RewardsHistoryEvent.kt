package rewards

/** What a rewards history row sends when tapped (PeriodClicked, RewardClicked). */
typealias RewardsHistoryEvent = app.ui.staking.StakingFlowMarker
