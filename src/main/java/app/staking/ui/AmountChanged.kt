/*
 * Screen event carrying a new amount as raw text.
 */
package app.staking.ui

data class AmountChanged(val value: String) : StakingUiEvent
