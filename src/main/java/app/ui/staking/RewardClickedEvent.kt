/*
 * View-model event asking to open a reward's transaction by uuid.
 */
package app.ui.staking

internal data class RewardClickedEvent(val transactionUuid: String) : StakingEvent
