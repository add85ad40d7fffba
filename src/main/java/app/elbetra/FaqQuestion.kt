/*
 * Holds one FAQ entry: an id plus localized question and answer.
 */
package app.elbetra

import app.keyboard.StringResource

data class FaqQuestion(
    val id: String,
    val question: StringResource,
    val answer: StringResource,
)
