/*
 * Draws the card payment limit sheet's body as one column: a header row, the limit message and a
 * confirm button, styled from the app's theme locals. It keeps no state of its own; taps on the
 * close icon and on the button go straight to onClose and onConfirm, which the caller supplies.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.draw.ResourceId
import app.support.AppImage
import app.support.AppText
import app.ui.button.LabeledButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * The card payment limit sheet's content (ChallengeRewardContent's kind 0 in source form): a header with the
 * title and a close icon, the [formatRes] text holding [limitText], and the confirm button.
 */
@Composable
fun PaymentLimitContent(limitText: String, formatRes: Int, onConfirm: () -> Unit, onClose: () -> Unit) {
    // The 6 dp side padding comes before the background, so the rounded surface is inset from the
    // sheet's edges. The padding after the background spaces the content inside the drawn shape.
    Column(
        modifier = Modifier
            .padding(horizontal = 6.dp)
            .fillMaxWidth()
            .background(
                LocalAppColors.current.surface,
                RoundedCornerShape(topStart = 39.dp, topEnd = 39.dp, bottomEnd = 66.6.dp, bottomStart = 66.6.dp)
            )
            .padding(start = 18.37.dp, top = 12.dp, end = 18.37.dp, bottom = 22.96.dp)
    ) {
        // The header row is at least 44 dp tall, even when the title and the icon are shorter.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title takes the row's leftover width, which pushes the close icon to the end.
            AppText(
                text = stringResource(2131886082),
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.heading30
            )
            // UI tests find and tap the close icon by this test tag.
            AppImage(
                ResourceId(2131231549),
                modifier = Modifier.clickable(onClick = onClose).testTag("card_payment_limit_x_button")
            )
        }
        // limitText fills the format string's placeholder. The label style's font size is raised
        // to 16 sp here.
        AppText(
            text = stringResource(formatRes, limitText),
            style = LocalAppTypography.current.label14.copy(fontSize = 16.sp)
        )
        LabeledButton(
            modifier = Modifier.padding(start = 1.63.dp, top = 18.37.dp, end = 1.63.dp),
            text = stringResource(2131886080),
            onClick = onConfirm
        )
    }
}
