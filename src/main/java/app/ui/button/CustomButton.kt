package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ButtonPalette
import app.ui.theme.ButtonPalettes
import app.ui.theme.ColorTokens

/** A button labelled [title] in the colours of the theme's button kind [style]; a tap calls [onClick]. */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    title: String,
    style: ButtonPalette,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    LabeledButton(modifier = modifier, text = title, color = style, enabled = enabled, onClick = onClick)
}

/** The theme's button kinds, under the name the sign-in screens read them by (`LocalAppColors.current.button.primary`). */
val ColorTokens.button: ButtonPalettes
    get() = buttons
