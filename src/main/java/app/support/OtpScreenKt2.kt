/*
 * Draws the one-time-code entry screen from an OtpContentState: headings, the email address, a
 * code field, a timer, a resend link and a bottom button. Code edits go back through onEvent as
 * OtpChanged, and allowed resend taps go back as ResendCode. A remembered FocusRequester is shared
 * between the code field and a LaunchedEffect, so the field takes focus again each time
 * state.focusTrigger changes. A small helper also splits comma-separated text into trimmed items.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.text.split
import kotlin.text.trim
import kotlin.text.isNullOrEmpty
import kotlin.text.uppercase
import com.jalronex.application.view.button.AppButton
import fields.OtpCodeField
import keyboard.keyboardVisibilityState
import app.auth.otp.OtpContentState
import app.auth.otp.AsyncEvent as OtpEvent
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

@Composable
internal fun OtpContent(
    modifier: Modifier,
    state: OtpContentState,
    onEvent: (OtpEvent) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        AppText(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .testTag("enter_code_text"),
            text = stringResource(2131886139).uppercase(),
            style = LocalAppTypography.current.title40,
        )
        AppText(
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            text = stringResource(2131886165),
        )
        AppText(
            modifier = Modifier.padding(start = 16.dp, top = 6.dp),
            text = state.email,
            style = LocalAppTypography.current.label14,
        )

        // Remembered so the same requester survives recomposition; the field attaches it and the
        // closing LaunchedEffect uses it to request focus.
        val focusRequester = remember { FocusRequester() }
        // Every edit is forwarded as OtpEvent.OtpChanged, and state.otp.value is cast to String,
        // so it must hold a String.
        OtpCodeField(
            state.otp.value as String,
            { onEvent(OtpEvent.OtpChanged(it)) },
            Modifier
                .padding(top = 24.dp)
                .align(Alignment.CenterHorizontally),
            6,
            0,
            0,
            !state.isVerifying,
            focusRequester,
        )

        // A null timer value shows as empty text rather than failing the cast.
        AppText(
            modifier = Modifier
                .padding(top = 24.dp)
                .testTag("auth_otp_timer")
                .align(Alignment.CenterHorizontally),
            text = state.timer.value as String? ?: "",
        )

        // Primary colour marks resend as available and secondary as unavailable; this is only a
        // visual cue.
        val resendColor = if (state.canResend) {
            LocalAppColors.current.primary
        } else {
            LocalAppColors.current.secondary
        }
        AppText(
            modifier = Modifier
                .padding(top = 4.dp)
                .testTag("auth_otp_resend")
                .align(Alignment.CenterHorizontally)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // The tap handler checks canResend again, so taps while resend is unavailable
                    // send no event; indication is null, so the link shows no ripple.
                    if (state.canResend) onEvent(OtpEvent.ResendCode)
                },
            text = stringResource(2131886162),
            style = LocalAppTypography.current.caption14,
            color = resendColor,
        )
        // Takes the remaining height, which pushes the divider and button to the bottom of the
        // Column.
        Spacer(Modifier.weight(1f))
        // The bottom action is hidden while the keyboard is shown.
        if (!keyboardVisibilityState().value) {
            FormDivider()
            AppButton(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                text = stringResource(2131886797),
                colors = LocalAppColors.current.buttons.secondary,
                isLoading = false,
                onClick = {},
            )
        }
        // Runs on first composition and again whenever the trigger value changes, requesting focus
        // each time.
        LaunchedEffect(state.focusTrigger.value) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Null or empty input gives an empty list. Otherwise each piece is trimmed but kept even if empty,
 * so "a, ,b" gives ["a", "", "b"].
 */
fun splitCommaList(s: String?): List<String> {
    return if (s.isNullOrEmpty()) emptyList()
    else s.split(",").map { it.trim() }
}
