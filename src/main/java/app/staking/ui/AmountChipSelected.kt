/*
 * Screen event carrying a chosen Percentage for the amount.
 */
package app.staking.ui

import app.percent.Percentage

data class AmountChipSelected(val amount: Percentage) : StakingUiEvent
