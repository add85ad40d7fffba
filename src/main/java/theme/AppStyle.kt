package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import app.ui.theme.ThemeHost

/** The app's style as the main screen's tab bar ([navbar.BottomBarContent]) reads it: the theme's colours. */
class AppStyle(val colors: ColorTokens)

/** The style of the enclosing theme, read like a composition local: [ThemeHost]'s colours. */
object LocalAppStyle {
    val current: AppStyle
        @Composable @ReadOnlyComposable get() = AppStyle(ThemeHost.colorsProvider.current)
}

/** The tab bar's labels: the 12sp label. */
val NavBarLabelStyle: TextStyle = AppTypography.label12

/** Behind the selected tab, inside its accent outline: the accent, faint. */
val NavBarSelectedBackground: Color = AppColors.accent.copy(alpha = 0.1f)
