/*
 * Shows one fixed line of text under the deposit details, full width and tagged
 * deposit_info_footer for tests.
 */
package app.payment5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The closing note under the deposit details (older design). */
@Composable
fun FooterView(modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier, and the width, padding and test tag are
    // always added after the caller's own modifiers.
    AppText(
        text = stringResource(R.string.deposit_info_footer),
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("deposit_info_footer"),
        style = LocalAppTypography.current.caption14,
        color = LocalAppColors.current.onSurface,
    )
}
