package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeHost

/** A filled button labelled [text], in [containerColor] with [textColor]; a tap calls [onClick]. */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = ThemeHost.colorsProvider.current.primary,
    textColor: Color = ThemeHost.colorsProvider.current.onPrimary,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = textColor),
    ) {
        Text(text)
    }
}

/** The screen's main action: a [LabeledButton] in the theme's primary colours. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    LabeledButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)
}

/** A borderless button labelled [text]; a tap calls [onClick]. */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text)
    }
}
