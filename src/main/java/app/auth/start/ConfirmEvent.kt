package app.auth.start

import effects.UiEvent

/**
 * Effects that LoginViewModel sends to the sign-in code screen.
 */
sealed interface ConfirmEvent : UiEvent
