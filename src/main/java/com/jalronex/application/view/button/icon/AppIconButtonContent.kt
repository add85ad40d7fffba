package com.jalronex.application.view.button.icon

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.support.StateScreenKt
import app.support.painter
import app.ui.theme.ThemeHost

/**
 * The Compose form of [AppIconButton]: [icon] inside a [borderWidth] outline with [padding] around
 * it; a tap calls [onClick] while [enabled], and a disabled button shows its icon in the disabled
 * colour.
 */
@Composable
fun AppIconButton(
    modifier: Modifier = Modifier,
    icon: StateScreenKt,
    enabled: Boolean = true,
    padding: Dp = 8.dp,
    borderWidth: Dp = 1.dp,
    onClick: () -> Unit,
) {
    val colors = ThemeHost.colorsProvider.current
    Box(
        modifier = modifier
            .border(borderWidth, colors.border, RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon.painter(), null, tint = if (enabled) colors.tint else colors.disabled)
    }
}
