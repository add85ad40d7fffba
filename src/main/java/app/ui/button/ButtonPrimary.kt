package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screen's main action under the name the send-confirm screen calls: a [PrimaryButton] labelled [label]. */
@Composable
fun ButtonPrimary(label: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    PrimaryButton(modifier = modifier, text = label, enabled = enabled, onClick = onClick)
}

/** The screen's main action in the given button colours (`color = colors.button.primary`). */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, color: app.ui.theme.ButtonPalette, enabled: Boolean = true, onClick: () -> Unit) {
    LabeledButton(modifier = modifier, text = text, color = color, enabled = enabled, onClick = onClick)
}

/** A [LabeledButton] in the primary colours, in the call form with `onLabeledButtonClick`. */
@Composable
fun LabeledButton(modifier: Modifier = Modifier, text: String, onLabeledButtonClick: () -> Unit) {
    LabeledButton(modifier = modifier, text = text, color = app.ui.theme.ThemeHost.colorsProvider.current.buttons.primary, onClick = onLabeledButtonClick)
}
