package app.mediasession

import app.state.UiState

/**
 * rewardValue is held as text and passed to the screen as it is.
 */
data class TioOnboardingInfoState(val rewardValue: String) : UiState()
