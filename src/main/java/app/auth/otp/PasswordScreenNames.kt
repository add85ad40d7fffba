package app.auth.otp

import app.events11.PasswordEnterState
import com.jalronex.application.R

/*
 * The names PasswordScreenComponent's two screens read: the forgot-password code step's host and
 * start event, the password entry's texts and its continue flag.
 */

/** The forgot-password code step's host: the step closes (the view model's CloseEffect). */
interface DashboardEvent {
    fun onClose()
}

/** Sent on every start of the code step: the code field asks for focus. */
typealias ScreenStartedEvent = OtpFocusRequestedEvent

/** The password entry screen's texts. */
internal object Res {
    @Suppress("ClassName")
    object string {
        val header_enter_password = R.string.password_enter_title
        val forgot_password_message = R.string.forgot_password_title
        val invalid_password_alert = R.string.password_enter_error_incorrect
    }
}

/** The entry's continue button is enabled. */
internal val PasswordEnterState.continueEnabled: Boolean get() = isContinueButtonEnabled
