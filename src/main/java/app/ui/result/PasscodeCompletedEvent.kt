package app.ui.result

/**
 * CONFIRMATION type leads to ChallengesEvent whatever the session mode.
 */
data class PasscodeCompletedEvent(val type: StakingTypeSwitchMap) : AuthEvent
