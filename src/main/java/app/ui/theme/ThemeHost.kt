package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.colors.ThemeColors
import app.support2.isDarkTheme

object ThemeHost {
    /**
     * ColorPalette is used when no ProvideTheme encloses the caller. Static locals recompose the
     * whole provided subtree when their value changes.
     */
    val colorsProvider = staticCompositionLocalOf { ColorPalette }
    val shapesProvider = staticCompositionLocalOf { Typography() }

    @Composable
    fun ProvideTheme(isDark: Boolean = isDarkTheme(), content: @Composable () -> Unit) {
        val colors = if (isDark) ThemeColors.alternateColors else ThemeColors.defaultColors

        CompositionLocalProvider(
            colorsProvider provides colors,
            shapesProvider provides AppTypography,
            content = content
        )
    }
}
