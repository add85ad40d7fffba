/*
 * Reports a finished passcode entry; its source decides how AuthViewModel proceeds.
 */
package app.ui.result

import app.ui.result.PasscodeSource as StakingTypeSwitchMap

data class PasscodeCompletedEvent(val type: StakingTypeSwitchMap) : AuthEvent
