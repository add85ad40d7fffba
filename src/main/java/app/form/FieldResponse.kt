/*
 * Pairs a field's label with the response text given for it.
 */
package app.form

data class FieldResponse(
    val label: String,
    val response: String
)
