package forgotpassword

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that runs [RecoveryViewModel.fetchForgotPasswordToken] for [viewModel]. */
internal fun forgotPasswordContinuation(viewModel: RecoveryViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.fetchForgotPasswordToken()
}
