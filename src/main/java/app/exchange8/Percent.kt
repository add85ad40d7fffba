/*
 * Formatted percent text paired with the colour resource for showing it.
 */
package app.exchange8

data class Percent(
    val percent: String,
    val percentColorRes: Int,
)
