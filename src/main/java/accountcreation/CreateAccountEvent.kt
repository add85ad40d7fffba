package accountcreation

import effects.UiEvent

/**
 * Effects of the account-creation screen.
 */
sealed interface CreateAccountEvent : UiEvent
