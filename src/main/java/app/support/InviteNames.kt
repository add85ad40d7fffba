package app.support

import androidx.compose.foundation.clickable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorTokens
import app.ui.theme.ThemeHost

/** The chips' fill colours: [neutral] for counters and plain values. */
class ChipColors(val neutral: Color)

/** The theme's chip colours. */
val ColorTokens.chips: ChipColors get() = ChipColors(neutral = surface)

/** The theme's icon button colours: the icon in the primary colour on the surface, muted when disabled. */
val ColorTokens.iconButtonColors: IconButtonColors
    get() = IconButtonColors(containerColor = surface, contentColor = primary, disabledContainerColor = surface, disabledContentColor = disabled)

/** A thin line between sections, in the divider colour. */
@Composable
fun Separator(modifier: Modifier = Modifier) = HorizontalDivider(modifier = modifier, color = ThemeHost.colorsProvider.current.divider)

/** A tappable area. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
