package app.core3

import kotlinx.serialization.Serializable

/**
 * The forgot-passcode flow's active step, the child slot's configuration: PasscodeEnter or
 * PasswordEnter. Serializable so the slot can be restored.
 */
@Serializable
sealed class ErrorCause
