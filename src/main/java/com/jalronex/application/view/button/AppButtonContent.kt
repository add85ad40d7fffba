package com.jalronex.application.view.button

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import app.ui.button.PaletteButton
import app.ui.theme.ButtonPalette
import app.ui.theme.ThemeHost

/**
 * The Compose form of [AppButton]: a button labelled [text] in [colors] (the theme's primary
 * button when none is given), [extraModifier] applied after [modifier]; while [isLoading] it
 * shows progress and takes no taps.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonPalette = ThemeHost.colorsProvider.current.buttons.primary,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    extraModifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PaletteButton(text, colors, modifier.then(extraModifier), enabled, isLoading, onClick)
}

/** [AppButton] [height] tall with its label in [textStyle]. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonPalette = ThemeHost.colorsProvider.current.buttons.primary,
    enabled: Boolean = true,
    height: Dp,
    textStyle: TextStyle,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(colors.container, colors.content, colors.disabledContainer, colors.disabledContent),
    ) {
        Text(text, style = textStyle)
    }
}
