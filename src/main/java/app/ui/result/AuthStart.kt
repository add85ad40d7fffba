/*
 * Serializable auth route holding a start attempt count and an optional email and code, stored
 * under a fixed serial name.
 */
package app.ui.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.auth.AuthActivity.ChildConfig.AuthStart")
data class AuthStart(val startAttempt: Int, val initialEmail: String? = null, val otpCode: String? = null) : AuthRoute()
