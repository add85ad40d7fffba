/*
 * Adds an AppButton form that takes a palette and a full-width flag, and forwards to the
 * palette-button form.
 */
package com.jalronex.application.view.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ButtonPalette

/** [AppButton] in [buttonColors], across the whole width when [fullWidth]. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    buttonColors: ButtonPalette,
    fullWidth: Boolean,
    onClick: () -> Unit,
) {
    // With no height given, this calls the palette-button form, so the button is enabled and not
    // loading.
    AppButton(modifier = if (fullWidth) modifier.fillMaxWidth() else modifier, text = text, colors = buttonColors, onClick = onClick)
}
