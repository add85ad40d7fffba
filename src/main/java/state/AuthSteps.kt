package state

import app.auth.password2.AuthPasswordComponent
import app.auth5.AuthStartV2Component
import app.core3.AuthForgotPasscodeComponent
import app.passcode.AuthPasscodeComponent
import app.ui.result.AuthPasscode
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
 * other routes (Initial, Congestion, and AuthLocal, whose AuthLocalComponent takes an AuthScenario
 * that no file declares yet) get their route back.
 */
internal object AuthSteps {
    fun create(activity: AuthActivity, route: AuthRoute, context: ComponentContext): Any = when (route) {
        is AuthStart -> AuthStartV2Component(context, activity, route.initialEmail, activity)
        is AuthPassword -> AuthPasswordComponent(context, activity, route.sessionState, activity)
        is AuthPasscode -> AuthPasscodeComponent(context, activity, route.sessionState, activity)
        is ForgotPasscode -> AuthForgotPasscodeComponent(context, activity, activity)
        is ForgotPassword -> ForgotPasswordComponent(context, activity, activity, activity, false)
        else -> route
    }
}
