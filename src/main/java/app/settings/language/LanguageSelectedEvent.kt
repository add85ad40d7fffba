/*
 * UI event carrying the language the user picked, also typed as a PaymentEvent.
 */
package app.settings.language

import effects.UiEvent

import com.jalronex.domain.enums.Language

data class LanguageSelectedEvent(
    val language: Language,
) : UiEvent, PaymentEvent
