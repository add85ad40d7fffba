/*
 * Shows an information sheet whose title and description come from two fragment arguments, with a
 * close icon and a close button that both dismiss it. The arguments are read on each composition,
 * and a missing bundle or key gives empty text rather than an error. Each text and interactive
 * element carries a test tag for UI test lookup.
 */
package app.iban.infosheet

import com.jalronex.application.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.sheet2.ComposeSheetFragment
import app.support.AppIcon
import app.support.AppText
import app.ui.button.TextButton
import app.ui.theme.LocalAppTypography

class BottomSheetInfoContent: ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        val title = arguments?.getString("title_string") ?: ""
        val desc = arguments?.getString("desc_string") ?: ""
        // Pads 16dp at the sides and 32dp at top and bottom, then stacks the header row, a 12dp
        // gap, the description, a 24dp gap and the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // SpaceBetween puts the title at the start of the row and pushes the close icon to the
            // far end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(
                    text = title,
                    style = LocalAppTypography.current.heading30,
                    modifier = Modifier.testTag("bottom_sheet_info_title"),
                )
                // Size comes before clickable in the chain, so the tap target is the icon's 24dp
                // box.
                AppIcon(
                    source = ResourceId(2131231065),
                    modifier = Modifier
                        .size(24.dp)
                        .testTag("bottom_sheet_info_close_button")
                        .clickable(onClick = { dismiss() }),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            AppText(
                text = desc,
                style = LocalAppTypography.current.body15,
                modifier = Modifier.testTag("bottom_sheet_info_description"),
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Unlike the title and description, which come from arguments, the button label comes
            // from string resources.
            TextButton(
                modifier = Modifier.testTag("bottom_sheet_info_understand_button"),
                text = stringResource(R.string.btn_close),
                onClick = { dismiss() },
            )
        }
    }
}
