package forgotpassword

import androidx.lifecycle.ViewModelProvider
import app.state.BaseState

/* The names ForgotPasswordFragment (the settings forgot-password flow) reads. */

/** What the flow is for: the settings route hands the code scenario (app.settings2.ForgotPassword). */
typealias ForgotPasswordScenario = OtpScenario

/** The fragment's parent that is told when the flow is dismissed. */
typealias OnActionListener = BackdropListener

/** The fragment's callbacks: 0 the step stack, 1 the flow's start, other kinds back (ForgotPasswordAction's kinds). */
internal typealias ForgotPasswordFragmentCallbacks = ForgotPasswordAction

/** The flow's state: it holds nothing besides the steps. */
object PasswordConditionItem : BaseState()

/** Gives the fragment's view model factory (RecoveryViewModel's). */
class ViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ForgotPasswordViewModelFactory()
}
