/*
 * Slot configuration for the passcode step, carrying its create or repeat scenario.
 */
package app.core3

import kotlinx.serialization.Serializable
import passcode.PasscodeState

@Serializable
data class PasscodeEnter(val scenario: PasscodeState): ErrorCause()
