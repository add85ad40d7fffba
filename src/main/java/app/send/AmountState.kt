/*
 * Amount field state: the entered text, fiat text, optional error resolver and chosen chip.
 */
package app.send

import app.keyboard.TextResolver
import app.percent.Percentage

data class Amount(
	val text: String,
	val fiatText: String,
	val errorTextProvider: TextResolver?,
	val chip: Percentage?
)
