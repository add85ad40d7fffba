package app.ui.result

import app.keyboard.StringResource
import flow.DeeplinkMode

/**
 * AuthViewModel sends this when password entry fails with a NetworkError. AuthActivity then opens
 * the welcome screen, handing on the deeplink mode and code it was opened with.
 */
data class StartAuthWelcome(val errorText: StringResource, val deeplinkMode: DeeplinkMode = DeeplinkMode.NONE, val otp: String = "") : AuthState
