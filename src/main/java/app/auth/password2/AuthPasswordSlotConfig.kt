package app.auth.password2

import androidx.compose.runtime.Composable
import app.auth.otp.PasswordScreenComponent
import app.events11.ContinueView
import app.events11.PasswordScenario
import app.password.AuthState
import app.ui.theme.ComposableContent
import com.arkivanov.decompose.ComponentContext
import designsystem.ComposableComponent
import forgotpassword.CreatePasswordStep
import kotlinx.serialization.Serializable

/**
 * The sign-in password step's screen (its child slot): the new password ([Create]) or the password
 * entry ([EnterChildConfig]).
 */
@Serializable
sealed class AuthPasswordSlotConfig {

    /** The screen's component; [component] (the step) gets what the screen hands on. */
    fun createComponent(component: AuthPasswordComponent, context: ComponentContext): ComposableComponent =
        when (this) {
            is Create -> CreatePasswordStep(context, component.stepActivity, scenario, component::onPasswordCreate)
            is EnterChildConfig -> PhaseOf(
                PasswordScreenComponent(context, component.stepActivity, scenario, object : ContinueView {
                    // The entry's secondary action is its "forgot password" link.
                    override fun onContinueClicked() = component.onPasswordForgot()

                    // The entry hands on the password it was continued with under this name.
                    override fun showError(message: String) = component.onPasswordEnter(message)
                }),
            )
        }

    companion object {
        /** The new password for [args]' scenario (and old password, when there is one). */
        fun CreatePassword(args: AuthState): AuthPasswordSlotConfig = Create(args.status, args.label.ifEmpty { null })

        /** The password entry (the sign-in's: its screen reports as the password entry). */
        fun PasswordInfo(): AuthPasswordSlotConfig = EnterChildConfig(PasswordScenario.NEW_ACCOUNT)
    }
}

/** The first commit's name of the step's screen configurations (Create's supertype). */
typealias ChildConfig = AuthPasswordSlotConfig

/** The first commit's name of the step's screen configurations (EnterChildConfig's supertype). */
typealias BestExecutionToggleEvent = AuthPasswordSlotConfig

/** A screen that draws itself as [content] does, in the step's form. */
internal class PhaseOf(val content: ComposableContent) : ComposableComponent {
    @Composable
    override fun Phase() = content.render()
}
