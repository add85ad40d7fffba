/*
 * Holds display text paired with an optional float value, which may be null.
 */
package ui.chip

data class ChipValue(
    val text: String,
    val value: Float?,
)
