package app.support

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import app.ui.theme.ThemeHost

/** The current theme's colours and type styles, as the screens read them. */
object AppTheme {
    val colors: ColorTokens
        @Composable @ReadOnlyComposable get() = ThemeHost.colorsProvider.current

    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = ThemeHost.typographyProvider.current
}

/** Empty space between the items of a row ([width]) or a column ([height]). */
@Composable
fun Gap(width: Dp = 0.dp, height: Dp = 0.dp) {
    Spacer(Modifier.width(width).height(height))
}

/** Empty space of [size] both ways, where the caller names no direction. */
@Composable
fun Gap(size: Dp) {
    Spacer(Modifier.size(size))
}

/** A clickable area; [indication] draws its pressed state (the theme's ripple when none is given). */
fun Modifier.appClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    if (indication == null) clickable(enabled = enabled, onClick = onClick)
    else clickable(interactionSource ?: MutableInteractionSource(), indication, enabled = enabled, onClick = onClick)
}

/** A thin horizontal rule in the theme's divider colour. */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = ThemeHost.colorsProvider.current.divider)
}

/** The text of string resource [id] in the current locale. */
@Composable
@ReadOnlyComposable
fun localizedString(id: Int): String = stringResource(id)

/** The loading placeholder's sweep: a light band moving across the surface colour, over and over. */
fun Modifier.shimmer(): Modifier = composed {
    val base = ThemeHost.colorsProvider.current.surface
    val highlight = ThemeHost.colorsProvider.current.background
    val progress by rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer",
    )
    val start = -600f + 1800f * progress
    background(Brush.linearGradient(listOf(base, highlight, base), Offset(start, 0f), Offset(start + 600f, 0f)))
}

/** Drawable [iconRes] as a decorative icon in [tint] (Color.Unspecified draws its own colours). */
@Composable
fun AppIcon(iconRes: Int, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) {
    Icon(painterResource(iconRes), null, modifier, tint)
}
