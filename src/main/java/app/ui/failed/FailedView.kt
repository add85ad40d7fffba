/*
 * Draws the IBAN failure banner: the failed item's message, resolved to text, in the error colour
 * on a rounded surface card. A null modifier is replaced by a plain Modifier before the chain
 * starts.
 */
package app.ui.failed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.resolve
import app.ui.reducers.IbanFailedItem
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** The banner shown when the wallet's IBAN could not be created. */
@Composable
fun FailedView(modifier: Modifier?, item: IbanFailedItem) {
    // The outer padding comes before the background, so that margin stays outside the card, and
    // the 16 dp padding after it insets the text inside the card. The test tag lets UI tests find
    // this banner.
    AppText(
        text = item.message.resolve(),
        modifier = (modifier ?: Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .padding(16.dp)
            .testTag("deposit_info_iban_failed"),
        style = LocalAppTypography.current.body16,
        color = LocalAppColors.current.error,
    )
}
