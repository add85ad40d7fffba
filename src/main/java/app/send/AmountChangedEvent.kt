/*
 * Carries a parsed amount, the text typed, and the chip that produced it, if any.
 */
package app.send

import app.percent.Percentage

data class AmountChangedEvent(
    val amount: Double,
    val text: String,
    val fromChip: Percentage?,
) : BackEvent2
