/*
 * Effect asking the screen to offer a choice between two languages.
 */
package app.convert

import com.jalronex.domain.enums.Language

data class ShowLanguageChooser(
    val left: Language,
    val right: Language,
) : Effect
