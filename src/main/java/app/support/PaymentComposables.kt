/*
 * Lays out the one-time-code screen and turns user actions into OtpScreenEvent values passed to
 * onEvent, while every displayed value comes from OtpState. The column stacks a back button, a
 * full progress bar, the title, a subtitle ending in the phone number, the code field, the timer,
 * a resend link and, when the keyboard is hidden, a change-number button. A weighted spacer keeps
 * that button at the bottom. Focus on the code field is requested through a shared FocusRequester
 * whenever state.shouldRequestFocus becomes true. ThemedSurface draws a small fixed-size bar, and
 * the PaymentComposables object forwards to OtpContent.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.state.rememberKeyboardVisibility
import app.screen.OtpState
import app.screen.OtpScreenEvent as EventDispatchAction
import com.jalronex.application.view.button.AppButton
import app.ui.button.NavigationBackButton
import fields.OtpCodeField as OtpInputField
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Draws a 36×5 dp bar clipped to 2 dp corners and filled with the theme border color; the caller's
 * modifier is applied before the fixed size.
 */
@Composable
fun ThemedSurface(modifier: Modifier) {
    Box(
        modifier
            .width(36.dp)
            .height(5.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(LocalAppColors.current.border, RectangleShape)
    )
}

@Composable
internal fun OtpContent(
    state: OtpState,
    onEvent: (EventDispatchAction) -> Unit
) {
    // imePadding shrinks the column when the keyboard opens, so the weighted spacer gives up
    // height before the content above it moves.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .systemBarsPadding()
            .imePadding()
    ) {
        NavigationBackButton(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, bottom = 10.dp),
            onClick = { onEvent(EventDispatchAction.BackClick) }
        )
        HorizontalLine()
        // Progress is fixed at 1f, drawing the indicator full.
        StepProgressIndicator(1f, Modifier.fillMaxWidth())

        // Title
        val title = stringResource(R.string.otp_title).uppercase()
        // uppercase() applies invariant rules, so the title's casing does not depend on the device
        // locale.
        AppText(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp).testTag("otp_title"),
            style = LocalAppTypography.current.title40
        )

        // Description
        val subtitle = stringResource(R.string.otp_subtitle) + " " + state.phoneNumber
        // The subtitle is the resource text, one space, then state.phoneNumber as given.
        AppText(
            text = subtitle,
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            style = LocalAppTypography.current.body16
        )

        // OTP Input Fields
        val focusRequester = remember { FocusRequester() }
        // Typed codes go out as OtpValueChanged events; the field receives !state.isLoading and
        // the same focusRequester that the effect at the end of the column uses.
        OtpInputField(
            state.otpValue,
            { code -> onEvent(EventDispatchAction.OtpValueChanged(code)) },
            Modifier.padding(top = 24.dp).align(Alignment.CenterHorizontally),
            6,
            0,
            0,
            !state.isLoading,
            focusRequester
        )

        // Timer
        AppText(
            text = state.timer.asString(),
            modifier = Modifier
                .padding(top = 24.dp)
                .testTag("otp_timer")
                .align(Alignment.CenterHorizontally)
        )

        // Resend OTP Link
        val resendColor = if (state.isResendEnabled) {
            // The accent color marks an enabled resend link; otherwise the placeholder color is
            // used.
            LocalAppColors.current.accent
        } else {
            LocalAppColors.current.placeholder
        }
        val resendText = stringResource(R.string.otp_resend)
        // The clickable has no indication, so taps show no ripple. While resend is disabled, taps
        // are simply ignored because the click handler checks isResendEnabled again.
        AppText(
            text = resendText,
            modifier = Modifier
                .padding(top = 4.dp)
                .testTag("otp_resend")
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (state.isResendEnabled) {
                            onEvent(EventDispatchAction.ResendClick)
                        }
                    }
                ),
            style = LocalAppTypography.current.label12,
            color = resendColor
        )

        // Takes all leftover height, pushing the divider and button to the bottom edge.
        Spacer(Modifier.weight(1f))

        // Change Phone Number Button, hidden while the keyboard is open
        if (!rememberKeyboardVisibility().value) {
            // The divider is shown and hidden together with the button below it.
            HorizontalLine()
            val changPhoneNumberText = stringResource(R.string.otp_change_phone_number)
            AppButton(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                text = changPhoneNumberText,
                colors = LocalAppColors.current.buttons.secondary,
                isLoading = false,
                onClick = {}
            )
        }

        // Runs on first composition and whenever shouldRequestFocus changes. The == true check
        // treats null as false, and by the time the effect runs, the code field composed above has
        // the requester attached.
        LaunchedEffect(state.shouldRequestFocus) {
            if (state.shouldRequestFocus == true) {
                focusRequester.requestFocus()
            }
        }
    }
}

/** This file's screens as the fragments call them, by this file's name. */
internal object PaymentComposables {
    /**
     * The fully qualified name reaches the top-level function; a bare OtpContent here would call
     * this member again.
     */
    @Composable
    fun OtpContent(state: OtpState, onEvent: (EventDispatchAction) -> Unit) = app.support.OtpContent(state, onEvent)
}
