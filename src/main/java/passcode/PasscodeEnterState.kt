/*
 * Immutable screen state holding the digits typed so far, empty by default.
 */
package passcode

import app.state.BaseState

data class PasscodeEnterState(
    val passcode: String = ""
) : BaseState()
