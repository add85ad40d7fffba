/*
 * Event that carries one chosen Language; its toString prints it under the name LanguageSelected.
 */
package app.settings.language

import com.jalronex.domain.enums.Language

data class LanguageSelectedEvent2(
    val language: Language
) : ConfirmEvent2 {
    override fun toString(): String = "LanguageSelected(language=$language)"
}
