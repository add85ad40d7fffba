package app.consents

import effects.UiEvent

/**
 * Effects that ConsentsViewModel sends to the consents screens.
 */
sealed interface ConsentsEffect : UiEvent
