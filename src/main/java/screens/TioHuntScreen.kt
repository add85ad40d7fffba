/*
 * Draws a full-screen column in the app theme: a back button on top, then a padded column of four
 * fixed string resources and a full-width button. The screen reads no state, so the same texts
 * show each time, and its two callbacks are its only actions.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.BackButton
import app.ui.button.TextButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The treasure hunt screen: the hunt's state in words; [onBack] leaves it, [onInfo] opens the hunt's details. */
@Composable
fun TioHuntScreen(onBack: () -> Unit, onInfo: () -> Unit) {
    // Colours and text styles come from the theme's composition locals, so the screen follows
    // whatever theme encloses it.
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The background is applied before systemBarsPadding, so it fills the area behind the system
    // bars while the content is inset clear of them.
    Column(
        Modifier
            .fillMaxSize()
            .background(colors.background)
            .systemBarsPadding(),
    ) {
        BackButton(Modifier.padding(start = 8.dp, top = 4.dp), onClick = onBack)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.treasure_hunt_status_title), style = typography.heading30, color = colors.textPrimary)
            Text(stringResource(R.string.treasure_hunt_status_ongoing_primary), style = typography.body16, color = colors.textPrimary)
            Text(stringResource(R.string.treasure_hunt_status_catch_value), style = typography.body16, color = colors.textPrimary)
            Text(stringResource(R.string.treasure_hunt_status_ongoing_secondary), style = typography.body16, color = colors.textSecondary)
            // The test tag lets UI tests find and tap the details button.
            TextButton(stringResource(R.string.tio_onboarding_more), Modifier.fillMaxWidth().testTag("tio_hunt_info"), onClick = onInfo)
        }
    }
}
