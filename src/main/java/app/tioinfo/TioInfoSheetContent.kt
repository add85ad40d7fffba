/*
 * Shows the treasure hunt's details sheet as a padded column with 12dp gaps: a title, four lines
 * of explanation and a full-width close button. Colours and type styles come from the app theme's
 * composition locals. A tap on the button only calls onClose, so dismissing the sheet is up to the
 * caller.
 */
package app.tioinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.PrimaryButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The treasure hunt's details sheet: how the hunt works; [onClose] closes the sheet. */
@Composable
fun TioInfoSheetContent(onClose: () -> Unit) {
    // Both locals are read once here and shared by every Text below.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.treasure_hunt_status_title), style = typography.subtitle22, color = colors.textPrimary)
        Text(stringResource(R.string.treasure_hunt_status_not_started_point_1), style = typography.body16, color = colors.textPrimary)
        Text(stringResource(R.string.treasure_hunt_status_not_started_point_2), style = typography.body16, color = colors.textPrimary)
        Text(stringResource(R.string.treasure_hunt_status_ongoing_secondary), style = typography.body16, color = colors.textPrimary)
        // Only this rewards line uses the secondary text colour.
        Text(stringResource(R.string.treasure_hunt_status_rewards_secondary), style = typography.body16, color = colors.textSecondary)
        // The "tio_info_close" test tag lets UI tests find the button, so keep it stable.
        PrimaryButton(Modifier.fillMaxWidth().testTag("tio_info_close"), stringResource(R.string.treasure_hunt_status_button_close), onClick = onClose)
    }
}
