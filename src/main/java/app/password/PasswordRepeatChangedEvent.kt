package app.password

/**
 * Carries the repeated password entry, kept apart from the first entry.
 */
internal data class PasswordRepeatChangedEvent(val password: String) : ConsentChangeEvent
