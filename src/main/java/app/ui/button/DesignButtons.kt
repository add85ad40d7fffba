package app.ui.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeHost
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import com.jalronex.application.R
import app.ui.theme.ButtonPalette
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.unit.dp

/**
 * A filled button labelled [text], in [backgroundColor] (by default [containerColor]) with
 * [textColor], outlined in [strokeColor] when one is given; a tap calls [onClick] ([onPress] is the
 * same action under the name some screens give it).
 */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color = ThemeHost.colorsProvider.current.primary,
    textColor: Color = ThemeHost.colorsProvider.current.onPrimary,
    backgroundColor: Color = containerColor,
    strokeColor: Color = Color.Transparent,
    onPress: () -> Unit = {},
    onClick: () -> Unit = onPress,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        border = if (strokeColor == Color.Transparent) null else BorderStroke(1.dp, strokeColor),
    ) {
        Text(text)
    }
}

/** A [LabeledButton] in the colours of the theme's button kind [color]. */
@Composable
fun LabeledButton(
    modifier: Modifier = Modifier,
    text: String,
    color: ButtonPalette,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PaletteButton(text, color, modifier, enabled, onClick = onClick)
}

/** The screen's main action: a [LabeledButton] in the theme's primary colours. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    LabeledButton(modifier = modifier, text = text, enabled = enabled, onClick = onClick)
}

/** A borderless button labelled [text] (in [textColor] when one is given); a tap calls [onClick]. */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text, color = textColor)
    }
}

/** A button labelled [text] in the colours of [colors]; a tap calls [onClick]. */
@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonPalette,
    onClick: () -> Unit,
) {
    PaletteButton(text, colors, modifier, enabled, isLoading = false, onClick = onClick)
}

/**
 * A button labelled [text] in the colours of [palette], outlined when the palette has a border;
 * while [isLoading] it shows a progress ring in place of the label and takes no taps.
 */
@Composable
fun PaletteButton(
    text: String,
    palette: ButtonPalette,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        colors = ButtonDefaults.buttonColors(
            containerColor = palette.container,
            contentColor = palette.content,
            disabledContainerColor = palette.disabledContainer,
            disabledContentColor = palette.disabledContent,
        ),
        border = if (palette.border == Color.Transparent) null else BorderStroke(1.dp, palette.border),
    ) {
        if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), color = palette.content, strokeWidth = 2.dp)
        else Text(text)
    }
}

/** The close control of a screen or sheet: the close icon; a tap calls [onClick]. */
@Composable
fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painterResource(R.drawable.ic_close), contentDescription = null)
    }
}

/**
 * A borderless button whose label reads as a link, in the theme's link colour; with no [onClick]
 * it shows but takes no taps (the screens use it so while they load).
 */
@Composable
fun TextLinkButton(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)? = null) {
    androidx.compose.material3.TextButton(onClick = onClick ?: {}, modifier = modifier, enabled = onClick != null) {
        Text(text, color = ThemeHost.colorsProvider.current.link)
    }
}

/**
 * A button in the colours of [colors] showing the drawable [iconRes] before [text], set in
 * [textStyle]; a tap calls [onClick].
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    colors: ButtonPalette,
    textStyle: androidx.compose.ui.text.TextStyle,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = colors.container,
            contentColor = colors.content,
            disabledContainerColor = colors.disabledContainer,
            disabledContentColor = colors.disabledContent,
        ),
        border = if (colors.border == Color.Transparent) null else BorderStroke(1.dp, colors.border),
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        androidx.compose.foundation.layout.Spacer(Modifier.size(8.dp))
        Text(text, style = textStyle)
    }
}
