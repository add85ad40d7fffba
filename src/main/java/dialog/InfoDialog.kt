package dialog

import androidx.compose.runtime.Composable
import app.auth.ui.ResetPasswordScreens
import app.sheet2.ComposeSheetFragment
import authpassword.AuthFlowListener

/** Where the forgot-password info sheet is shown (its "scenario" argument): the sign-in. */
enum class InfoScenario {
    AUTH,
}

/**
 * The forgot-password info sheet: what a reset takes, with the reset button. For [InfoScenario.AUTH]
 * the reset goes to the sign-in activity (AuthFlowListener), which hands it to its password step.
 */
class InfoDialog : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        ResetPasswordScreens.showForgotPassword(
            onClose = ::dismiss,
            onReset = {
                dismiss()
                when (requireArguments().getSerializable("scenario") as InfoScenario) {
                    InfoScenario.AUTH -> (requireActivity() as AuthFlowListener).onResetPasswordClicked()
                }
            },
        )
    }
}
