package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.auth.otp.OtpContentState
import app.ui.components.HeaderDivider

/* The code screen's (OtpContent's) names for its state and parts. */

/** Resending a code is allowed. */
internal val OtpContentState.canResend: Boolean get() = isResendEnabled

/** A code is being verified: the field takes no input. */
internal val OtpContentState.isVerifying: Boolean get() = !isOtpEnabled

/** Changes whenever the code field is to take the focus again. */
internal val OtpContentState.focusTrigger: State<*> get() = focusRequested

/** The line over a form's bottom button. */
@Composable
fun FormDivider() = HeaderDivider()
