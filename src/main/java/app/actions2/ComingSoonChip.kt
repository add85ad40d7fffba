/*
 * Draws the coming-soon pill: the localized label in the theme's 14 label style, inside a one-dp
 * accent border whose corners are rounded at 50 percent, which makes it a pill.
 */
package app.actions2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The pill that marks a feature not open yet ("coming soon"). */
@Composable
fun ComingSoonChip(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its placement applies outside the border; the test tag
    // lets UI tests find the chip.
    Box(modifier.border(1.dp, LocalAppColors.current.accent, RoundedCornerShape(50)).testTag("coming_soon_chip")) {
        // The padding inside the border sets the pill's size around the text.
        AppText(
            stringResource(R.string.coming_soon_chip),
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = LocalAppTypography.current.label14,
            color = LocalAppColors.current.onBackground,
        )
    }
}
