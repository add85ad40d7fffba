/*
 * Immutable record of a merchant, a hint string and an ordinal.
 */
package app.authentication.state

data class Hint(
    val merchant: String,
    val hint: String,
    val ordinal: Int,
)
