/*
 * Renders the view-assets footer: a full-width divider, spacing, and a centered text button that
 * sends ViewAssetsClickAction to the caller's onEvent. When the state hides it, the composable
 * returns before emitting any UI.
 */
package app.elbetra


import app.support.Gap as AppSpacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider as Divider
import app.ui.button.TextButton as CustomTextButton

@Composable
fun ElbeTraContent(state: ElbeTraState, onEvent: (Action) -> Unit) {
    if (!state.isViewAssetsVisible) return

    Column {
        Divider(Modifier.fillMaxWidth())
        AppSpacer(height = 8.dp)
        // The clickable modifier and the button's own onClick both forward the same
        // ViewAssetsClickAction. Setting indication to null stops the modifier from drawing a
        // ripple, and the remembered interaction source persists across recompositions. The
        // viewmodel turns this action into NavigateBackAction(true).
        CustomTextButton(
            modifier = Modifier
                .testTag("trade_only_view_assets")
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onEvent(ViewAssetsClickAction) },
                ),
            text = stringResource(id = app.ui.res.R.string.view_assets_button),
            onClick = { onEvent(ViewAssetsClickAction) }
        )
        AppSpacer(height = 4.dp)
    }
}
