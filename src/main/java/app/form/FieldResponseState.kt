/*
 * Holds the text ResponseView draws: a title, the response under it, and one text colour shared by
 * both.
 */
package app.form

 data class FieldResponseState(
    val title: String,
    val response: String,
    val textColor: Int
)
