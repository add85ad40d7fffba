/*
 * Composable for a two-choice panel: a title and a description stacked above a row holding a
 * cancel button and a confirm button, with both callbacks supplied by the caller. Text styles and
 * button colors are read from the current values of the ThemeHost providers, so the panel follows
 * whichever theme is in scope.
 */
@file:JvmName("PreviewUtils")

package app.support2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.button.LabeledButton
import app.support.AppText
import app.support.sizedSpacer
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost

@Composable
fun showTitleDescription(
    modifier: Modifier,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
    ) {
        // The typography provider's current value is cast to AppTypography, so a provider that
        // supplies any other type throws ClassCastException here. The test tags let UI tests find
        // each text.
        AppText(
            text = stringResource(R.string.show_title),
            modifier = Modifier.testTag("title_text"),
            shape = (ThemeHost.typographyProvider.current as AppTypography).titleStyle,
        )
        sizedSpacer(height = 12f)
        AppText(
            text = stringResource(R.string.show_title_description),
            modifier = Modifier.testTag("description_text"),
            shape = (ThemeHost.typographyProvider.current as AppTypography).bodyStyle,
        )
        sizedSpacer(height = 32f)
        Row(
            modifier = Modifier,
        ) {
            // Both buttons take weight 1f inside the Row, so they split equally the width left
            // over after the 16-unit spacer.
            LabeledButton(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.action_sheets_update_collectible_name_cancel),
                containerColor = ThemeHost.colorsProvider.current.secondary,
                onClick = onCancel,
            )
            sizedSpacer(width = 16f)
            LabeledButton(
                modifier = Modifier.weight(1f),
                text = stringResource(
                    R.string.transaction_summary_page_view_on_tonviewer,
                ),
                containerColor = ThemeHost.colorsProvider.current.primary,
                onClick = onConfirm,
            )
        }
    }
}
