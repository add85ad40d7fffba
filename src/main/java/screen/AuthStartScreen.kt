package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.otp.AsyncEvent
import app.auth.otp.OtpContentState
import app.auth.otp.ResendClickedEvent
import app.auth.start.OtpChangedEvent
import app.auth.start.RequestOtpEvent
import app.support.OtpContent
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The sign-in code screen: the code screen ([OtpContent]) whose edits and resend taps reach the
 * sign-in code step's view model (app.auth.start.LoginViewModel) as its own events.
 */
@Composable
fun AuthStartScreen(modifier: Modifier?, model: OtpContentState, onAction: (BaseEvent) -> Unit) {
    OtpContent(modifier ?: Modifier, model) { event: AsyncEvent ->
        when (event) {
            is app.auth.otp.OtpChangedEvent -> onAction(OtpChangedEvent(event.otp))
            is ResendClickedEvent -> onAction(RequestOtpEvent)
            else -> Unit
        }
    }
}
