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
