/*
 * Holds the amount field's typed text, fiat text, optional error and optional percentage chip.
 */
package app.staking.ui

import app.keyboard.TextResolver
import app.percent.Percentage

data class Amount(
    val text: String,
    val fiatText: String,
    val errorText: TextResolver?,
    val chip: Percentage?
)
