package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.PaletteButton
import app.ui.theme.ButtonPalette

/** A button labelled [text] in [colors]; a tap calls [onClick]. */
@Composable
fun ButtonsLabeled(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonPalette,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PaletteButton(text, colors, modifier, enabled, onClick = onClick)
}
