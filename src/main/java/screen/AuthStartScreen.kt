package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.auth.otp.AsyncEvent
import app.auth.otp.OtpContentState
import app.auth.otp.ResendClickedEvent
import app.auth.start.OtpChangedEvent
import app.auth.start.RequestOtpEvent
import app.keyboard.TextResolver
import app.support.OtpContent
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The sign-in code screen: the code screen ([OtpContent]) whose edits and resend taps reach the
 * sign-in code step's view model (app.auth.start.LoginViewModel) as its own events. The step's
 * timer text is resolved here.
 */
@Composable
fun AuthStartScreen(modifier: Modifier?, model: OtpContentState, onAction: (BaseEvent) -> Unit) {
    val context = LocalContext.current
    val timer = remember(model.timer) {
        derivedStateOf { (model.timer.value as TextResolver?)?.resolveText(context) }
    }
    OtpContent(modifier ?: Modifier, model.copy(timer = timer)) { event: AsyncEvent ->
        when (event) {
            is app.auth.otp.OtpChangedEvent -> onAction(OtpChangedEvent(event.otp))
            is ResendClickedEvent -> onAction(RequestOtpEvent)
            else -> Unit
        }
    }
}
