package app.events

/** The result screen after a staking request the server refused. */
data object ResultStakingErrorEvent : ResultMode

/** The result screen after a staking request that did not reach the server: it offers to try again. */
data object ResultRetry : ResultMode

/** The result screen of a finished staking operation. */
data object ResultDone : ResultMode
