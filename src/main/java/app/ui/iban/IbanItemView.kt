/*
 * Draws the wallet's IBAN as a tappable card whose tap sends CopyIbanEvent through onEvent. The
 * copying itself happens wherever that event is handled, and a null modifier is replaced by a
 * plain Modifier.
 */
package app.ui.iban

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppText
import app.ui.reducers.CopyIbanEvent
import app.ui.reducers.IbanItem
import app.ui.reducers.VersionedEvent
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/** The wallet's IBAN over the deposit details (older design); a tap copies it. */
@Composable
fun IbanItemView(modifier: Modifier?, item: IbanItem, onEvent: (VersionedEvent) -> Unit) {
    // clickable sits between the background and the inner padding, so the whole card, its padding
    // included, takes the tap while the outer margin does not.
    AppText(
        text = item.value,
        modifier = (modifier ?: Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .clickable { onEvent(CopyIbanEvent) }
            .padding(16.dp)
            .testTag("deposit_info_iban"),
        style = LocalAppTypography.current.body16,
        color = LocalAppColors.current.onBackground,
    )
}
