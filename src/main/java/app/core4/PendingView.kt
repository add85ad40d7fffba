/*
 * Draws the IBAN-pending banner as a rounded surface card that shows the item's message in the
 * warning colour and, when the item asks for it, a fixed description beneath it.
 */
package app.core4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.support.resolve
import app.ui.reducers.IbanPendingItem
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R

/** The banner shown while the wallet's IBAN is being created, with its description when asked for. */
@Composable
fun PendingView(modifier: Modifier?, item: IbanPendingItem) {
    // The order of the modifiers matters: the outer padding spaces the card from its neighbours,
    // the background fills only the area inside that padding, and the inner 16dp padding keeps the
    // texts off the card's edges. A null modifier falls back to a plain Modifier.
    Column(
        modifier = (modifier ?: Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .padding(16.dp)
            .testTag("deposit_info_iban_pending"),
    ) {
        AppText(
            text = item.message.resolve(),
            style = LocalAppTypography.current.body16,
            color = LocalAppColors.current.warning,
        )
        // When descriptionVisible is false, the card holds only the message.
        if (item.descriptionVisible) {
            AppText(
                text = stringResource(R.string.deposit_info_iban_pending_description),
                modifier = Modifier.padding(top = 8.dp),
                style = LocalAppTypography.current.caption14,
                color = LocalAppColors.current.onSurface,
            )
        }
    }
}
