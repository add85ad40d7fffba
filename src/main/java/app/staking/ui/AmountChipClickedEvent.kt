/*
 * Staking event that carries a Percentage as the chip's amount value.
 */
package app.staking.ui

import app.percent.Percentage

internal data class AmountChipClickedEvent(
    val amountValue: Percentage
) : StakingEvent
