/*
 * Otp stack configuration that carries its scenario; when serialized, it is identified by the
 * fixed serial name, not by the class path.
 */
package forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordFragment.ChildConfig.Otp")
data class Otp(val scenario: OtpScenario) : BackdropState()
