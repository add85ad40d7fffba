/*
 * Slot configuration for the password step, defaulting to the forgot-passcode scenario.
 */
package app.core3

import app.events11.PasswordScenario
import kotlinx.serialization.Serializable

@Serializable
data class PasswordEnter(val scenario: PasswordScenario = PasswordScenario.AUTH_FORGOT_PASSCODE): ErrorCause()
