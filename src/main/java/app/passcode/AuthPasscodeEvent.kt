package app.passcode

/**
 * Sealed, so every passcode screen event is known at compile time.
 */
sealed interface AuthPasscodeEvent : BaseEvent
