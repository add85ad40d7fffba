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
import app.support.resolve
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.welrazo.DepositInfoEvent
import app.welrazo.IbanCopyClickedEvent
import app.welrazo.WaitingForCreatedEvent

/**
 * The banner over the deposit details: the account's IBAN once it is known, or why there is none
 * yet. A tap asks to copy the IBAN; the view model copies only a loaded one.
 */
@Composable
fun ibanBanner(modifier: Modifier = Modifier, item: WaitingForCreatedEvent, onEvent: (DepositInfoEvent) -> Unit) {
    AppText(
        text = item.text.resolve(),
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.surface, RoundedCornerShape(12.dp))
            .clickable { onEvent(IbanCopyClickedEvent.INSTANCE) }
            .padding(16.dp)
            .testTag("deposit_info_iban_banner"),
        style = LocalAppTypography.current.body16,
        color = LocalAppColors.current.onBackground,
    )
}
