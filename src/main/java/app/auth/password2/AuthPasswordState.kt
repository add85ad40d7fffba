/*
 * Holds the password step's back visibility and title for the toolbar.
 */
package app.auth.password2

import app.state.BaseState as UiState
import app.keyboard.TextResolver as UiText

data class AuthPasswordState(
    val isBackVisible: Boolean,
    val title: UiText,
) : UiState()
