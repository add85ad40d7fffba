/*
 * Renders a passcode entry screen that keeps none of the entered digits itself. The caller owns
 * the code: it turns each PinKeyboardAction from onAction into a new PinDotsState and passes that
 * back. Only then do the dots change. The dot row always draws PASSCODE_LENGTH dots, however many
 * digits the state counts.
 */
package uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.TextLinkButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.wallet.ui2.PinDotsState
import app.wallet.ui2.PinKeyboard
import com.jalronex.application.R
import passcode.PasscodeNone
import passcode.PasscodeNumber
import passcode.PinKeyboardAction

/** The number of digits a passcode has: one dot each. */
private const val PASSCODE_LENGTH = 6

/**
 * The passcode entry screen: [title] (and [subtitle] under it), a row of dots with the entered
 * digits' count filled, the "forgot passcode" link when [showForgotPinButton] is given, and the
 * keypad. A digit key goes to [onAction] as a PasscodeNumber, the delete key as PasscodeNone.
 */
@Composable
fun PasscodeHeader(
    title: String,
    onAction: (PinKeyboardAction) -> Unit,
    pinDotsState: PinDotsState,
    subtitle: String? = null,
    showForgotPinButton: (() -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(32.dp))
        Text(title, Modifier.testTag("passcode_title"), style = typography.heading30, color = colors.primary, textAlign = TextAlign.Center)
        if (subtitle != null) {
            Spacer(Modifier.height(8.dp))
            Text(subtitle, style = typography.body16, color = colors.secondary, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(32.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Dot index is filled when index < activeDotsCount. A count of 2 fills dots 0 and 1
            // and leaves four outlined; a count of 6 or more fills all six, and zero or less fills
            // none.
            repeat(PASSCODE_LENGTH) { index ->
                val filled = index < pinDotsState.activeDotsCount
                Box(Modifier.size(16.dp).clip(CircleShape).background(if (filled) colors.primary else colors.outline))
            }
        }
        // The weighted spacer takes all height left in the full-size column, pushing the link and
        // keypad to the bottom while the title and dots stay at the top.
        Spacer(Modifier.weight(1f))
        // The forgot link shows only when a handler is given, and that same handler is its click
        // action.
        if (showForgotPinButton != null) {
            TextLinkButton(Modifier.testTag("passcode_forgot"), stringResource(R.string.passcode_forgot), showForgotPinButton)
            Spacer(Modifier.height(16.dp))
        }
        // The fingerprint key is turned off here, and its click handler is empty, so a fingerprint
        // press reaches onAction in no case.
        PinKeyboard(
            onDigitClick = { key -> onAction(PasscodeNumber(key.value)) },
            onDeleteClick = { onAction(PasscodeNone.INSTANCE) },
            onFingerprintClick = {},
            modifier = Modifier.fillMaxWidth(),
            showFingerprint = false,
        )
        Spacer(Modifier.height(32.dp))
    }
}
