package counterparty

/** Sent by DashboardActionDispatcher kind 14. */
data object ClaimRewardContinuation : TransferActionEvent
