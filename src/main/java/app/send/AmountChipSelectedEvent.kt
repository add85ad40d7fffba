/*
 * Carries the chosen percentage chip; a MaxPercentage gets its own limit-aware calculation.
 */
package app.send

import app.percent.Percentage

data class AmountChipSelectedEvent(val chip: Percentage) : BackEvent2
