package state

import app.auth.password2.AuthPasswordComponent
import app.auth5.AuthStartV2Component
import app.core3.AuthForgotPasscodeComponent
import app.passcode.AuthPasscodeComponent
import app.ui.result.AuthLocal
import app.ui.result.AuthPasscode
import app.ui.result.SessionMode
import app.auth4.AuthLocalComponent
import app.auth4.AuthScenario
import app.ui.result.AuthPassword
import app.ui.result.AuthRoute
import app.ui.result.AuthStart
import app.ui.result.ForgotPasscode
import app.ui.result.ForgotPassword
import com.arkivanov.decompose.ComponentContext
import com.jalronex.application.ui.auth.AuthActivity
import forgotpassword.ForgotPasswordComponent

/**
 * Builds the component of each auth step for its route; the activity is each step's host. The
 * other routes (Initial, Congestion) get their route back.
 */
internal object AuthSteps {
    fun create(activity: AuthActivity, route: AuthRoute, context: ComponentContext): Any = when (route) {
        is AuthStart -> AuthStartV2Component(context, activity, route.initialEmail, activity, route.otpCode)
        is AuthPassword -> AuthPasswordComponent(context, activity, route.sessionState, activity)
        is AuthPasscode -> AuthPasscodeComponent(context, activity, route.sessionState, activity)
        is ForgotPasscode -> AuthForgotPasscodeComponent(context, activity, activity)
        is ForgotPassword -> ForgotPasswordComponent(context, activity, activity, activity, false)
        // An operation's confirmation (LOCAL) may be left; a new start's unlock and a relock may not.
        is AuthLocal -> AuthLocalComponent(context, activity, activity, AuthScenario(null, activity.mode == SessionMode.LOCAL))
        else -> route
    }
}
