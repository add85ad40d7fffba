/*
 * Screen state carrying the reward value as a string.
 */
package app.mediasession

import app.state.BaseState

data class TioOnboardingInfoState(val rewardValue: String) : BaseState()
