/*
 * Lays out a passcode entry screen with an optional top bar, PIN dots, a keypad and a
 * forgot-passcode link, and exposes process-wide mutable references for passcode flows. Keypad
 * presses are wrapped into PadAction values and sent through the single onPadAction callback.
 * Whether a back handler is supplied switches between two variants: with one, a divider and no
 * forgot link; without, a full progress line plus the link. A string helper also renames HTML list
 * tags.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lifecycle.ResultHandler
import app.passcode.PinDotsRow
import app.payment.ui.PadAction
import app.wallet.ui2.PinDotsState
import app.payment.ui.PinKeypad
import app.ui.components.AppTopBar
import app.ui.exchange.StateActionHandler
import app.ui.theme.LocalAppTypography
import app.ui.theme.LocalAppColors as LocalThemeColors

/**
 * Static fields, seen from Java as plain fields; each stays null until assigned and can be
 * replaced at any time, so readers must handle null.
 */
@JvmField
var lockSessionHolder: ResultHandler? = null

@JvmField
var biometricHelper: StateActionHandler? = null

@JvmField
var hostActivityClass: Class<*>? = null

// The modifier is not applied; the screen always fills the available space.
@Composable
private fun showPasscodeScreen(
    title: String,
    onPadAction: (PadAction) -> Unit,
    onForgotPasscodeClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    biometricAvailable: Boolean,
    pinDotsState: PinDotsState?,
    showTopBar: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (showTopBar) {
            AppTopBar(
                modifier = Modifier,
                title = stringResource(2131886178),
                onBackClick = onBackClick,
            )
            // Without a back handler the top bar sits over a progress line at 1.0, which draws as
            // full; with one, a divider takes its place.
            if (onBackClick == null) {
                ProgressLine(
                    progress = 1.0f,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                )
            } else {
                ScreenDivider(modifier = Modifier.padding(bottom = 15.dp))
            }
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The title is shown in upper case whatever case the caller passes.
        Text(
            text = title.uppercase(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag("passcode_title"),
            color = LocalThemeColors.current.primary,
            style = LocalAppTypography.current.heading30,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(2131886159) + ".",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalThemeColors.current.primary,
            style = LocalAppTypography.current.body16,
        )
        // Weighted spacers share the leftover height: with dots and the forgot link the weights
        // are 60, 40, 24 and 36 of 160, so this one gets 37.5%; without dots it is 60 of 120, or
        // half.
        Spacer(modifier = Modifier.weight(60.0f))
        if (pinDotsState != null) {
            PinDotsRow(dotsState = pinDotsState)
            Spacer(modifier = Modifier.weight(40.0f))
        }
        // Keyed on onPadAction, so the keypad receives the same lambda instances across
        // recompositions until the callback changes.
        val onDigit = remember(onPadAction) { { digit: Int -> onPadAction(PadAction.Digit(digit)) } }
        val onDelete = remember(onPadAction) { { onPadAction(PadAction.Delete) } }
        val onBiometric = remember(onPadAction) { { onPadAction(PadAction.Biometric) } }
        PinKeypad(
            onDigitClick = onDigit,
            onDeleteClick = onDelete,
            onBiometricClick = onBiometric,
            modifier = Modifier.padding(horizontal = 16.dp),
            biometricAvailable = biometricAvailable,
        )
        Spacer(modifier = Modifier.weight(24.0f))
        // The forgot-passcode link appears only in the variant without a back handler, and has no
        // ripple because indication is null.
        if (onBackClick == null) {
            Text(
                text = stringResource(2131886156),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onForgotPasscodeClick,
                    )
                    .testTag("auth_local_forgot_passcode"),
                color = LocalThemeColors.current.primary,
                style = LocalAppTypography.current.body16,
            )
            Spacer(modifier = Modifier.weight(36.0f))
        }
    }
}

/**
 * Matching ignores case and opening tags lose their attributes, so <UL class="a"><li>x</li></UL>
 * becomes <unordered><listitem>x</listitem></unordered>.
 */
fun String.convertListTags(): String = this
    .replace("(?i)<ul[^>]*>".toRegex(), "<unordered>")
    .replace("(?i)</ul>".toRegex(), "</unordered>")
    .replace("(?i)<ol[^>]*>".toRegex(), "<ordered>")
    .replace("(?i)</ol>".toRegex(), "</ordered>")
    .replace("(?i)<li[^>]*>".toRegex(), "<listitem>")
    .replace("(?i)</li>".toRegex(), "</listitem>")
