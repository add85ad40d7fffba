/*
 * Immutable screen state; Continue starts disabled and no error shows.
 */
package app.events11

import app.state.BaseState

data class PasswordEnterState(
    val password: String = "",
    val isContinueButtonEnabled: Boolean = false,
    val hasError: Boolean = false
) : BaseState()
