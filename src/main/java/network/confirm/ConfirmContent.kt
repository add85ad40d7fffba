/*
 * Draws a confirmation panel with a title row and close icon, the description, a card with the
 * wallet currency's icon, name, code and network, two checkboxes and a continue button. The panel
 * keeps no state of its own. The caller passes in both checked values and gets every change
 * through callbacks, so a box only changes when the caller feeds the new value back. The continue
 * button is enabled only while the confirmation box is checked. The other box never affects it.
 */
package network.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.currency.ui.getIcon
import app.draw.ResourceId
import app.support.AppTheme
import app.support.CheckBoxRow
import app.support.FlexibleSpacer
import app.support.Gap
import androidx.compose.material3.Text
import androidx.compose.foundation.border
import app.support.IconComponents.renderIcon
import app.support.stringResource
import app.ui.button.TextButton
import app.ui.theme.AppColors
import com.jalronex.application.R

/**
 * Both checked flags are inputs only. The modifier applies to the outer column alone, and each
 * inner element builds its own Modifier chain.
 */
@Composable
fun ConfirmContent(
    config: Config,
    confirmationChecked: Boolean,
    dontShowChecked: Boolean,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    onConfirmationCheckedChange: (Boolean) -> Unit,
    onDontShowCheckedChange: (Boolean) -> Unit,
    onContinueClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // SpaceBetween pushes the close icon to the far right edge, opposite the title.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                stringResource(R.string.cryptocurrency),
                modifier = Modifier.testTag("title_text"),
                style = AppTheme.typography.heading30,
            )
            // The icon has no separate button. It becomes clickable through its modifier, and
            // because clickable follows size, the touch area is the 24 dp square.
            renderIcon(
                icon = ResourceId(R.drawable.ic_grey_times),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onCloseClick() }
                    .testTag("close_image_button"),
            )
        }
        Gap(height = 12.dp)
        Text(
            config.descriptionText,
            modifier = Modifier.testTag("description_text"),
            style = AppTheme.typography.body16,
        )
        Gap(height = 12.dp)
        // The border is applied before the padding, so the 12 dp rounded outline sits on the row's
        // outer edge and the horizontal inset only moves the content. The height is fixed at 75
        // dp, so taller content is not given more room.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(75.dp)
                .border(2.dp, AppColors.border, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image comes from the currency itself through getIcon, not from any field of
            // Config.
            renderIcon(
                icon = config.walletData.currency.getIcon(),
                modifier = Modifier
                    .size(36.dp)
                    .testTag("coin_image")
            )
            Gap(width = 8.dp)
            Column {
                Text(
                    config.walletData.currency.name,
                    modifier = Modifier.testTag("coin_name_text"),
                    style = AppTheme.typography.heading30,
                )
                Gap(height = 4.dp)
                Text(
                    config.walletData.currency.code.value,
                    modifier = Modifier.testTag("code_text"),
                    style = AppTheme.typography.caption14,
                    color = AppTheme.colors.secondary,
                )
            }
            FlexibleSpacer(false)
            // The background is set before the padding, so the rounded fill also covers the 8 by 4
            // dp inset around the two labels.
            Row(
                modifier = Modifier
                    .background(AppColors.surface, RoundedCornerShape(16.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // Kotlin's uppercase() is locale-invariant, so the label and the network value
                // look the same in any device locale.
                Text(
                    stringResource(R.string.network).uppercase(),
                    modifier = Modifier.testTag("network_title_text"),
                    style = AppTheme.typography.label14,
                )
                Gap(width = 4.dp)
                Text(
                    config.walletData.currency.network.uppercase(),
                    modifier = Modifier.testTag("network_text"),
                    style = AppTheme.typography.label14,
                )
            }
        }
        Gap(height = 48.dp)
        // This box's value is only passed back through its callback. Nothing in this panel reads
        // it.
        CheckBoxRow(
            text = config.dontShowCheckBoxText,
            checked = dontShowChecked,
            onCheckedChange = onDontShowCheckedChange,
            modifier = Modifier.testTag("checkbox_1"),
            style = AppTheme.typography.caption14,
        )
        Gap(height = 16.dp)
        CheckBoxRow(
            text = config.confirmationCheckBoxText,
            checked = confirmationChecked,
            onCheckedChange = onConfirmationCheckedChange,
            modifier = Modifier.testTag("checkbox_2"),
            style = AppTheme.typography.caption14,
        )
        Gap(height = 24.dp)
        // The button is enabled only while confirmationChecked is true. For example, ticking only
        // the first checkbox leaves it disabled.
        TextButton(
            modifier = Modifier.testTag("continue_button"),
            text = stringResource(R.string.ok_cap),
            enabled = confirmationChecked,
            onClick = onContinueClick,
        )
    }
}
