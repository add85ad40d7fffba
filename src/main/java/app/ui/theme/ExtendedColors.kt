package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's colours grouped by part, as the sell screen reads them: `LocalExtendedColors.current.border.primary`. */
object LocalExtendedColors {
    val current: ExtendedColors
        @Composable get() = ExtendedColors(ThemeHost.colorsProvider.current)
}

/** The theme's colours of component parts. */
class ExtendedColors(colors: ColorTokens) {
    val border = BorderColors(colors)
}

/** The outline colours: [primary] outlines fields and cards. */
class BorderColors(colors: ColorTokens) {
    val primary: Color = colors.border
}
