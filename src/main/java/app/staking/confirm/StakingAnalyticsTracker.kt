package app.staking.confirm

/**
 * The confirm screen's analytics hook (StakingConfirmViewModel.tracker). The screen reports
 * nothing through it yet, so it has no members.
 */
class StakingAnalyticsTracker
