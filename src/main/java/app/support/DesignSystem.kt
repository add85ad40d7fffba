package app.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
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
