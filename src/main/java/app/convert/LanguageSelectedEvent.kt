package app.convert

import com.jalronex.domain.enums.Language

/**
 * Home event carrying the language the user picked.
 */
data class LanguageSelectedEvent(val selectedLanguage: Language) : HomeEvent {

    /** The dashboard view model's name for [selectedLanguage]. */
    val language: Language get() = selectedLanguage
}
