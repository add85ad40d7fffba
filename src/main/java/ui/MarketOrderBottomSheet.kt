/*
 * Lays out the market order sheet: a title row with a close icon, a card whose body comes from
 * previewContent, and a full-width button. It holds no state. Both the close icon and the button
 * only call onClose, so the caller decides how the sheet goes away.
 */
package ui

import com.jalronex.application.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.LabeledButton
import app.draw.ResourceId
import androidx.compose.foundation.layout.systemBarsPadding
import app.support.AppText
import support.IconButton
import app.ui.theme.AppColors
import app.ui.theme.LocalAppTypography

/**
 * The Card below receives this lambda as its content slot, so whatever it emits becomes the card
 * body.
 */
val previewContent: @Composable ColumnScope.() -> Unit = {}

@Composable
fun MarketOrderBottomSheet(onClose: () -> Unit) {
    // Padding comes before systemBarsPadding, so content sits 16 dp in on each side, plus any
    // system bar insets.
    Column(
            modifier = (
                    Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
            ).systemBarsPadding()
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left over, which pushes the close icon to
            // the end of the row.
            AppText(
                    text = stringResource(R.string.market_order),
                    modifier = Modifier
                            .weight(1f)
                            .testTag("market_order_bottom_sheet_title"),
                    style = LocalAppTypography.current.body16
            )
            // clickable follows size, so the touch target is the 24 dp box, and tapping it calls
            // onClose.
            IconButton(
                    icon = ResourceId(R.drawable.ic_close_24dp),
                    modifier = Modifier
                            .size(24.dp)
                            .testTag("market_order_bottom_sheet_header_close_button")
                            .clickable(onClick = onClose)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The card uses an 8 dp corner radius, the app card background colour and a 2 dp
        // elevation.
        Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                content = previewContent
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Pressing it calls onClose, the same as the header icon. Its test tag also names it as a
        // close button.
        LabeledButton(
                text = stringResource(R.string.title_limit_order),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .testTag("market_order_bottom_sheet_close_button"),
                onClick = onClose
        )
    }
}
