package app.auth.password

import effects.UiEvent

/**
 * Where the password step goes next: the one-time code or creating a password.
 */
sealed interface PasswordFlowStart : UiEvent
