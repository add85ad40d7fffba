/*
 * Shows the phone-number step of a verification flow as a Compose screen, and provides a suspend
 * helper that waits until a producer channel closes. The screen keeps no state of its own: it
 * draws everything from PhoneVerificationState and reports each user action to the caller as a
 * PhoneVerificationEvent through onEvent. The caller is expected to update the state it passes
 * back in.
 */
package app.support

import app.ui.components.StepProgressBar
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.phone.verify.PhoneVerificationState
import app.ui.button.BackButton
import app.ui.button.TextButton
import app.support2.PhoneNumberField
import app.support2.buttonColor
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Composable
fun PhoneVerificationScreen(
    state: PhoneVerificationState,
    onEvent: (Any) -> Unit
) {
    // Status-bar and navigation-bar padding keep the content clear of the system bars.
    Column(
        modifier = Modifier.background(LocalAppColors.current.background)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        BackButton(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
            onClick = { onEvent(PhoneVerificationEvent.OnBackClick) }
        )

        ScreenHeader()

        // The progress fraction is fixed at 0.66 and does not depend on state.
        StepProgressBar(0.66f, Modifier.fillMaxWidth())

        AppText(
            text = stringResource(2131888295).uppercase(),
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .testTag("phone_verification_title"),
            style = LocalAppTypography.current.heading30,
        )

        VerticalSpace(height = 24.dp)

        AppText(
            text = stringResource(2131888294),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            style = LocalAppTypography.current.subtitle22,
        )

        VerticalSpace(height = 24.dp)

        // The input length limit comes from the mask, counting each '0' as one digit slot; for
        // example, the mask "000 000 000" gives 9.
        val maxDigits = state.phoneMask.count { it == '0' }
        // The filtered value is what goes into the event, so stray characters never reach the
        // state; with maxDigits 2, typing "12a3" sends "12". Both the keyboard search action and
        // the button send OnContinueClick.
        PhoneNumberField(
            text = state.phoneNumber,
            onValueChange = { newValue ->
                // Only allow digits and limit length
                val filteredValue = newValue.filter { it.isDigit() }.take(maxDigits)
                onEvent(PhoneVerificationEvent.OnPhoneNumberChange(filteredValue))
            },
            onSearchAction = { onEvent(PhoneVerificationEvent.OnContinueClick) },
            inputMask = state.phoneMask,
            modifier = Modifier.padding(16.dp),
            placeholder = "000 000 000",
            defaultSpinnerMask = state.phoneData
        )

        WeightSpacer(false)

        // Whether the button is enabled comes straight from state.isContinueEnabled and is not
        // computed here.
        TextButton(
            modifier = Modifier
                .testTag("continue_button")
                .padding(horizontal = 16.dp),
            text = stringResource(2131886797),
            textColor = LocalAppColors.current.buttonColor.primaryButton,
            enabled = state.isContinueEnabled,
            onClick = { onEvent(PhoneVerificationEvent.OnContinueClick) }
        )
    }
}

/**
 * Suspends until the producer's channel closes, then runs onClose; a producer coroutine would call
 * this last to release callbacks.
 */
suspend fun awaitClose2(scope: ProducerScope<*>, onClose: () -> Unit) {
    // A producer coroutine is itself the Job in its context, so a call from any other coroutine
    // fails this identity check.
    if (coroutineContext[Job] !== scope) throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        // The close handler resumes this suspension. A channel accepts only one invokeOnClose
        // handler, so a second registration throws.
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // Because this is in a finally block, onClose runs on a normal close and also when the
        // waiting coroutine is cancelled.
        onClose()
    }
}
