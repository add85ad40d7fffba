/*
 * Supplies theme colors and typography to Compose content through two static composition locals.
 * It picks light or dark colors from VengaColors according to the isDark flag.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.isSystemInDarkTheme
import app.colors.VengaColors

object ThemeHost {
    /**
     * The default applies only where no ProvideTheme wraps the reader. Because the local is
     * static, changing the provided value recomposes the whole provided subtree.
     */
    val colorsProvider = staticCompositionLocalOf<ColorTokens> { ColorPalette }
    val typographyProvider = staticCompositionLocalOf { AppTypography }

    /** The two locals under the names the compiled bodies read them by. */
    val LocalColors get() = colorsProvider
    val LocalTypography get() = typographyProvider

    @Composable
    fun ProvideTheme(isDark: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        // isDark defaults to the system setting, and true picks alternateColors.
        val colors = if (isDark) VengaColors.alternateColors else VengaColors.defaultColors

        CompositionLocalProvider(
            colorsProvider provides colors,
            typographyProvider provides AppTypography,
            content = content
        )
    }
}
