/*
 * Builds the forgot-password bottom sheet's content in Compose. showResetScenario puts
 * showForgotPassword inside a closable sheet and hands the same dismiss callback to the sheet's
 * own close and to the close button in the content, so both paths run it. The reset button only
 * calls the click callback and does not dismiss, so closing after a reset is up to the caller. The
 * test tags let UI tests find the title, the description and the button.
 */
package app.auth.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.SheetComponents
import androidx.compose.ui.res.stringResource
import app.ui.button.CloseButton
import app.ui.button.LabeledButton
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import com.jalronex.application.R

/**
 * The forgot-password sheet that AuthActivity shows over its steps (AuthScreens' compiled
 * ForgotPasswordSheet/ForgotPasswordContent, on Compose's public layout API): a title with a close
 * button, the description and the reset button.
 */
object ResetPasswordScreens {

    /** Closing dismisses the sheet; its button starts the reset. */
    @Composable
    fun showResetScenario(sheetDismissCallback: () -> Unit, sheetClickCallback: () -> Unit) =
        SheetComponents.ClosableSheet(
            onClose = sheetDismissCallback,
            content = { showForgotPassword(onClose = sheetDismissCallback, onReset = sheetClickCallback) },
        )

    /**
     * Holds no state: it lays out the content and passes clicks on to onClose and onReset.
     */
    @Composable
    fun showForgotPassword(onClose: () -> Unit, onReset: () -> Unit) {
        // The navigation bar inset comes after the fixed padding, so the button stays above the
        // system bar. No other bottom padding is set.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 34.dp, end = 16.dp)
                .navigationBarsPadding(),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the title all the width the close button leaves, so a long
                // title wraps instead of pushing the button out of the row.
                Text(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .testTag("auth_forgot_password_title"),
                    text = stringResource(R.string.forgot_password_title),
                    style = AppTypography.heading30,
                    color = AppColors.textScheme.primary500,
                )
                CloseButton(onClick = onClose)
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier.testTag("auth_forgot_password_description"),
                text = stringResource(R.string.sheet_forgot_password_description),
                style = AppTypography.body16,
                color = AppColors.textScheme.primary500,
            )
            Spacer(modifier = Modifier.height(42.dp))
            // A click goes straight to onReset, with no dismissal here.
            LabeledButton(
                modifier = Modifier.testTag("auth_reset_password"),
                text = stringResource(R.string.auth_reset_password),
                onClick = onReset,
            )
        }
    }
}
