/*
 * Effect carrying the hunt's rewards total text and the number found.
 */
package app.convert

data class ShowTioResultEffect(
    val total: String,
    val collectedCount: Int,
) : Effect
