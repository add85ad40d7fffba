package app.ui.result

import app.keyboard.StringResource

/**
 * AuthViewModel sends this when password entry fails with a NetworkError.
 */
data class StartAuthWelcome(val errorText: StringResource) : AuthState
