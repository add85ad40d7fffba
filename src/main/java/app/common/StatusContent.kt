/*
 * Shows a status message centered above a full-width retry button, taking colors and type from
 * ThemeHost and tagging both for UI tests.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.button.LabeledButton
import app.ui.theme.ThemeHost
import com.jalronex.application.R
import androidx.compose.ui.res.stringResource

/** A status message ([title]) with a button that retries the failed step ([onClick]). */
@Composable
fun StatusContent(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Read once here so the title and the button draw from the same theme palette.
    val colors = ThemeHost.colorsProvider.current
    // The 16dp side padding insets both children equally, and the 24dp spacing keeps title and
    // button apart.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Centered alignment keeps a title that wraps onto several lines balanced under the
        // column's centering.
        AppText(
            text = title,
            modifier = Modifier.testTag("status_title"),
            style = ThemeHost.typographyProvider.current.body16,
            color = colors.onBackground,
            textAlign = TextAlign.Center,
        )
        // The label is always the try-again string, so callers change only what the click does.
        LabeledButton(
            modifier = Modifier.fillMaxWidth().testTag("status_retry"),
            text = stringResource(R.string.try_again),
            color = colors.buttons.primary,
            onClick = onClick,
        )
    }
}
