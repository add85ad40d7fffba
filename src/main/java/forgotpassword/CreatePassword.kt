/*
 * Password-creation stack configuration that also acts as an AuthState, exposing its scenario and
 * an optional old password.
 */
package forgotpassword

import app.password.AuthState
import app.password.AuthStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.main.settings.security.password.forgot.ForgotPasswordFragment.ChildConfig.CreatePassword")
data class CreatePassword(val scenario: AuthStatus, val oldPassword: String? = null) : BackdropState(), AuthState {

    /**
     * The no-argument form uses SETTINGS_FORGOT and no old password.
     */
    constructor() : this(AuthStatus.SETTINGS_FORGOT)

    override fun getStatus(): AuthStatus =
        scenario

    /**
     * A null old password gives an empty label.
     */
    override fun getLabel(): String =
        oldPassword ?: ""
}
