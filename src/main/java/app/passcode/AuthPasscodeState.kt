/*
 * Presenter state for the screen; the header shows its title.
 */
package app.passcode

import app.keyboard.TextResolver
import app.state.BaseState

data class AuthPasscodeState(
    val title: TextResolver
) : BaseState()
