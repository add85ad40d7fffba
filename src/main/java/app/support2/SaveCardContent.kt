/*
 * Draws the bottom panel of a save-card flow: saveCardActions chooses a layout from
 * SaveCardState.screenState, and saveCardHeader supplies the shared title, description and
 * optional close icon. Across the states, the caller's three callbacks are mapped to different
 * controls: onBackClick to the close icon, onSaveClick to save or retry, and onCloseClick to
 * later, done and don't save. Each element carries a test tag so UI tests can find it in a given
 * state.
 */
package app.support2

import app.support.sizedSpacer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.draw.ResourceId
import app.savecard.SaveCardState
import app.ui.button.LabeledButton
import app.ui.button.TextButton
import app.ui.button.TextLinkButton
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import app.support.IconComponents
import app.form2.PaymentComposables2
import app.support.AppText as Text
import app.support.stringResource

object SaveCardContent {
    /**
     * Emits the row, the description and the spacers as siblings in the caller's layout, so their
     * vertical stacking comes from the enclosing Column in saveCardActions. The 8 dp gap separates
     * the title from the description, and the 32 dp gap separates the header from the buttons that
     * follow.
     */
    @JvmStatic
    @Composable
    fun saveCardHeader(
        titleId: Int,
        descriptionId: Int,
        showCloseIcon: Boolean,
        onClose: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            // weight(1f) gives the title all the width left over after the icon, so a long title
            // wraps instead of pushing the 24 dp icon out of the row.
            Text(
                text = stringResource(titleId),
                modifier = Modifier
                    .weight(1.0f)
                    .testTag("save_card_title"),
                typography = AppTypography.body16Light
            )

            // The icon and its click target exist only when showCloseIcon is true; SUCCESS passes
            // false, so onClose cannot fire in that state.
            if (showCloseIcon) {
                IconComponents.renderIcon(
                    icon = ResourceId(2131231044),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onClose)
                )
            }
        }
        PaymentComposables2.sizedSpacer(0.0f, 8.0f)
        Text(
            text = stringResource(descriptionId),
            modifier = Modifier
                .testTag("save_card_description"),
            typography = AppTypography.label14,
            color = AppColors.textSecondary
        )
        PaymentComposables2.sizedSpacer(0.0f, 32.0f)
    }

    /**
     * Every state except LOADING begins with saveCardHeader, whose close icon calls onBackClick.
     * The buttons that follow differ per state, so a new ScreenState needs its own branch below.
     */
    @Composable
    fun saveCardActions(
        state: SaveCardState,
        onBackClick: () -> Unit,
        onSaveClick: () -> Unit,
        onCloseClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // clip comes before background, so the fill follows the rounded top corners. padding comes
        // after background, so the 16 dp inset is painted with the same color.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(
                    ThemeHost.colorsProvider.current.background
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each branch chooses its header texts and buttons; READY and ERROR share a layout of
            // a primary button and a secondary-colored button separated by 16 dp.
            when (state.screenState) {
                app.savecard.SaveCardState.ScreenState.READY -> {
                    saveCardHeader(
                        titleId = 2131887785,
                        descriptionId = 2131887783,
                        showCloseIcon = true,
                        onClose = onBackClick
                    )

                    // The theme colors are read here only to give the second button the secondary
                    // button text color.
                    val saveCardColors = ThemeHost.colorsProvider.current
                    LabeledButton(
                        modifier = Modifier.testTag("save_card_save_button"),
                        text = stringResource(2131886575),
                        onClick = onSaveClick,
                    )
                    // A 16 dp gap between the two stacked buttons.
                    PaymentComposables2.sizedSpacer(0.0f, 16.0f)
                    LabeledButton(
                        modifier = Modifier.testTag("save_card_later_button"),
                        text = stringResource(2131886574),
                        textColor = saveCardColors.buttonColor.secondary,
                        onClick = onCloseClick,
                    )
                }
                // LOADING has no header, only a 12 dp gap and a link button with null as its last
                // argument; this branch passes none of the three callbacks.
                app.savecard.SaveCardState.ScreenState.LOADING -> {
                    PaymentComposables2.sizedSpacer(0.0f, 12.0f)

                    TextLinkButton(
                        modifier = Modifier.testTag("save_card_loading_button"),
                        text = stringResource(2131886576),
                        null
                    )
                }
                // SUCCESS hides the close icon and shows only the done button, which calls
                // onCloseClick.
                app.savecard.SaveCardState.ScreenState.SUCCESS -> {
                    saveCardHeader(
                        titleId = 2131886570,
                        descriptionId = 2131886569,
                        showCloseIcon = false,
                        onClose = onBackClick
                    )

                    TextButton(
                        modifier = Modifier.testTag("save_card_done_button"),
                        text = stringResource(2131886922),
                        onClick = onCloseClick
                    )
                }
                // ERROR uses the READY layout with its own texts: retry calls onSaveClick again
                // and don't save calls onCloseClick.
                app.savecard.SaveCardState.ScreenState.ERROR -> {
                    saveCardHeader(
                        titleId = 2131886573,
                        descriptionId = 2131886572,
                        showCloseIcon = true,
                        onClose = onBackClick
                    )

                    // Read again in this branch for the secondary text color of the don't-save
                    // button.
                    val errorColors = ThemeHost.colorsProvider.current
                    LabeledButton(
                        modifier = Modifier.testTag("save_card_retry_button"),
                        text = stringResource(2131886577),
                        onClick = onSaveClick
                    )
                    PaymentComposables2.sizedSpacer(0.0f, 16.0f)
                    LabeledButton(
                        modifier = Modifier.testTag("save_card_dont_save_button"),
                        text = stringResource(2131886571),
                        textColor = errorColors.buttonColor.secondary,
                        onClick = onCloseClick
                    )
                }
            }
        }
    }

}
