package app.staking.confirm

/** The request failed before reaching the server: the result screen offers to try again. */
object RetryRequested : StakingResult

/** The operation is done: the result screen closes the flow. */
object DoneRequested : StakingResult

/** A VPN was detected: the result screen asks the user to turn it off. */
object VpnCheckRequested : StakingResult
