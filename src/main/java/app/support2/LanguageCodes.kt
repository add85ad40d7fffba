package app.support2

import com.jalronex.domain.enums.Language

/**
 * The language segment of a localized support page address: the language's ISO 639-1 code.
 */
fun languageCode(language: Language): String = language.code
